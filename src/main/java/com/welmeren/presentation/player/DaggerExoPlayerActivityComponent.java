/*
 * One of these is built per player activity through its Builder, which requires an AppComponent;
 * build throws IllegalStateException if none was given. Each inject call then places five app-wide
 * objects into the view model, asking AppComponent for each one at that moment.
 */
package com.welmeren.presentation.player;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.player.BaseExoPlayerFragmentViewModel_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Component for the player screen. It hands out AppComponent's repositories and player manager and
 * builds none itself.
 */
public final class DaggerExoPlayerActivityComponent implements ExoPlayerActivityComponent {
  /**
   * Set only from the builder and never replaced; every inject call reads through it.
   */
  private AppComponent appComponent;

  private DaggerExoPlayerActivityComponent(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ExoPlayerFragmentViewModel viewModel) {
    // Each getter result is null-checked before it is assigned. A missing app-level object
    // therefore fails here with NullPointerException, naming the component method, instead of
    // surfacing later in the view model.
    BaseExoPlayerFragmentViewModel_MembersInjector.injectYouboraRepository(viewModel, Preconditions.checkNotNull(appComponent.getYouboraRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseExoPlayerFragmentViewModel_MembersInjector.injectStreamRepository(viewModel, Preconditions.checkNotNull(appComponent.getStreamRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseExoPlayerFragmentViewModel_MembersInjector.injectStartUpRepository(viewModel, Preconditions.checkNotNull(appComponent.getStartUpRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseExoPlayerFragmentViewModel_MembersInjector.injectAdsRepository(viewModel, Preconditions.checkNotNull(appComponent.getAdsRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseExoPlayerFragmentViewModel_MembersInjector.injectExoPlayerManager(viewModel, Preconditions.checkNotNull(appComponent.getExoPlayerManager(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here at once, so the check in build only catches a builder whose setter
      // was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ExoPlayerActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExoPlayerActivityComponent(this);
    }
  }
}
