/*
 * Static setters that write the two repository fields of BaseSubscriptionsViewModel directly. The
 * fields are package-private, so these setters in the same package can reach them, and each call
 * overwrites any earlier value.
 */
package com.welmeren.common.presentation.subscribe;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.SubscriptionsRepository;

public final class BaseSubscriptionsViewModel_MembersInjector
{
  public static void injectAccountRepository(BaseSubscriptionsViewModel paramBaseSubscriptionsViewModel, AccountRepository paramAccountRepository)
  {
    paramBaseSubscriptionsViewModel.accountRepository = paramAccountRepository;
  }

  public static void injectSubscriptionsRepository(BaseSubscriptionsViewModel paramBaseSubscriptionsViewModel, SubscriptionsRepository paramSubscriptionsRepository)
  {
    paramBaseSubscriptionsViewModel.subscriptionsRepository = paramSubscriptionsRepository;
  }
}
