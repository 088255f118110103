/*
 * Builds the subscription screen's injection component from an AppComponent and fills two view
 * model types from it. Callers use builder(), must set the AppComponent before build(), and then
 * call inject with either a SectionsViewModel or a SubscriptionsViewModel. Overload resolution
 * picks the matching private injector. The AppComponent is the only state, and each inject asks it
 * afresh for every dependency, so both view models receive whatever instances it returns at that
 * moment.
 */
package com.welmeren.presentation.subscribe;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel_MembersInjector;
import com.welmeren.common.presentation.subscribe.BaseSubscriptionsViewModel_MembersInjector;
import com.welmeren.presentation.sections.SectionsViewModel;
import com.welmeren.presentation.sections.SectionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSubscriptionsActivityComponent implements SubscriptionsActivityComponent {
  private AppComponent appComponent;

  private DaggerSubscriptionsActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SectionsViewModel sectionsViewModel) {
    injectSectionsViewModel(sectionsViewModel);
  }

  @Override
  public void inject(SubscriptionsViewModel subscriptionsViewModel) {
    injectSubscriptionsViewModel(subscriptionsViewModel);
  }

  /**
   * SectionsViewModel gets the sections repository through its base class injector and the account
   * repository through its own injector; a null from either getter throws NullPointerException.
   */
  private SectionsViewModel injectSectionsViewModel(SectionsViewModel instance) {
    BaseSectionsViewModel_MembersInjector.injectSectionsRepository(instance,
        Preconditions.checkNotNull(appComponent.getSectionsRepository(), "Cannot return null from a non-@Nullable component method"));
    SectionsViewModel_MembersInjector.injectAccountRepository(instance,
        Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * SubscriptionsViewModel receives the subscriptions and account repositories, both through the
   * base subscriptions view model's injector and both null-checked the same way.
   */
  private SubscriptionsViewModel injectSubscriptionsViewModel(SubscriptionsViewModel instance) {
    BaseSubscriptionsViewModel_MembersInjector.injectSubscriptionsRepository(instance,
        Preconditions.checkNotNull(appComponent.getSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseSubscriptionsViewModel_MembersInjector.injectAccountRepository(instance,
        Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public SubscriptionsActivityComponent build() {
      // setAppComponent rejects null, so this check covers only the case where it was never called
      // before build.
      if (appComponent == null) {
        throw new IllegalStateException(com.welmeren.common.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscriptionsActivityComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
