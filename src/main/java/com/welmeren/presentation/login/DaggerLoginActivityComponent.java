/*
 * Injects repositories from an AppComponent into LoginViewModel and SectionsViewModel. The Builder
 * must receive a non-null AppComponent before build. On every inject call, the component asks the
 * AppComponent again for each repository, rejects a null result, and assigns the field through the
 * generated member injectors.
 */
package com.welmeren.presentation.login;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.login.BaseLoginViewModel_MembersInjector;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel_MembersInjector;
import com.welmeren.presentation.sections.SectionsViewModel;
import com.welmeren.presentation.sections.SectionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private AppComponent appComponent;

  private DaggerLoginActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only copies the AppComponent; no repository is fetched until an inject call.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Assigns the auth repository first through the base-class injector, then the account and
   * start-up repositories. If the AppComponent returns null, checkNotNull throws a
   * NullPointerException and the later fields stay unset.
   */
  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    BaseLoginViewModel_MembersInjector.injectAuthRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAuthRepository(),
            "Cannot return null from a non-@Nullable component method"));
    LoginViewModel_MembersInjector.injectAccountRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method"));
    LoginViewModel_MembersInjector.injectStartUpRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartUpRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same pattern for the sections view model: the sections repository goes through the base
   * injector, then the account repository is assigned.
   */
  private SectionsViewModel injectSectionsViewModel(SectionsViewModel instance) {
    BaseSectionsViewModel_MembersInjector.injectSectionsRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    SectionsViewModel_MembersInjector.injectAccountRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LoginViewModel in) {
    injectLoginViewModel(in);
  }

  @Override
  public void inject(SectionsViewModel in) {
    injectSectionsViewModel(in);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public LoginActivityComponent build() {
      // An unset AppComponent is reported here rather than as a null dereference during a later
      // inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at the setter, so build only sees a missing value when the setter was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
