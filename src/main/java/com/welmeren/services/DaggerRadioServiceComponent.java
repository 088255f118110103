/*
 * Builds the object that fills a RadioService's injected fields from an AppComponent. The Builder
 * must receive an AppComponent before build. inject then asks that component for the player
 * manager, stream repository and start-up repository, and writes each one into the service through
 * RadioService_MembersInjector.
 */
package com.welmeren.services;

import com.welmeren.common.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerRadioServiceComponent implements RadioServiceComponent {
  private AppComponent appComponent;

  private DaggerRadioServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(RadioService service) {
    injectRadioService(service);
  }

  private RadioService injectRadioService(RadioService instance) {
    // Each dependency is fetched from appComponent at inject time, not cached here, and a null
    // return fails with a NullPointerException carrying this message.
    RadioService_MembersInjector.injectPlayerManager(instance, Preconditions.checkNotNull(appComponent.getExoPlayerManager(), "Cannot return null from a non-@Nullable component method"));
    RadioService_MembersInjector.injectStreamRepository(instance, Preconditions.checkNotNull(appComponent.getStreamRepository(), "Cannot return null from a non-@Nullable component method"));
    RadioService_MembersInjector.injectStartUpRepository(instance, Preconditions.checkNotNull(appComponent.getStartUpRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once, so the field is either unset or non-null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RadioServiceComponent build() {
      // Calling build without appComponent fails here instead of later at inject time.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRadioServiceComponent(this);
    }
  }
}
