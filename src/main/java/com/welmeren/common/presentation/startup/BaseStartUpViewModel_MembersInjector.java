/*
 * Sets the five package-private dependencies of a BaseStartUpViewModel, one static method per
 * field, each a direct assignment. loadStartUp needs the startup and auth repositories.
 * initPurchases needs the account repository and the resource provider, whose string resource is
 * passed to IAPManager. The methods are independent, so their order does not matter, but each
 * needed field must be set before the view model uses it.
 */
package com.welmeren.common.presentation.startup;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.data.repositories.SubscriptionsRepository;
import com.welmeren.common.utils.ResourceProvider;

public final class BaseStartUpViewModel_MembersInjector {
  public static void injectAccountRepository(BaseStartUpViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAuthRepository(BaseStartUpViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectStartUpRepository(BaseStartUpViewModel instance,
      StartUpRepository startUpRepository) {
    instance.startUpRepository = startUpRepository;
  }

  public static void injectSubscriptionsRepository(BaseStartUpViewModel instance,
      SubscriptionsRepository subscriptionsRepository) {
    instance.subscriptionsRepository = subscriptionsRepository;
  }

  public static void injectResourceProvider(BaseStartUpViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
