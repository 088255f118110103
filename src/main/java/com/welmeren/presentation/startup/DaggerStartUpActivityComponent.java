/*
 * Builds the start-up screen's injection component from an app-wide AppComponent and uses it to
 * fill a StartUpViewModel's dependencies. Callers go through builder(), must call setAppComponent
 * before build(), and then pass the view model to inject. inject copies a resource provider and
 * four repositories from the AppComponent into the view model through the base view model's member
 * injectors. The AppComponent is the component's only state and is kept for its lifetime, so each
 * inject call asks it again for every dependency.
 */
package com.welmeren.presentation.startup;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.startup.BaseStartUpViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStartUpActivityComponent implements StartUpActivityComponent {
  private AppComponent appComponent;

  private DaggerStartUpActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(StartUpViewModel viewModel) {
    injectStartUpViewModel(viewModel);
  }

  /**
   * Each getter result is null-checked before it is injected, so an AppComponent that returns null
   * fails here with NullPointerException instead of leaving a field unset. The same instance is
   * returned afterwards.
   */
  private StartUpViewModel injectStartUpViewModel(StartUpViewModel instance) {
    BaseStartUpViewModel_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(appComponent.getResourceProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseStartUpViewModel_MembersInjector.injectSubscriptionsRepository(instance,
        Preconditions.checkNotNull(appComponent.getSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseStartUpViewModel_MembersInjector.injectStartUpRepository(instance,
        Preconditions.checkNotNull(appComponent.getStartUpRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseStartUpViewModel_MembersInjector.injectAccountRepository(instance,
        Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseStartUpViewModel_MembersInjector.injectAuthRepository(instance,
        Preconditions.checkNotNull(appComponent.getAuthRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public StartUpActivityComponent build() {
      // setAppComponent already rejects null, so this check only triggers when setAppComponent was
      // never called before build.
      if (appComponent == null) {
        throw new IllegalStateException(com.welmeren.common.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartUpActivityComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
