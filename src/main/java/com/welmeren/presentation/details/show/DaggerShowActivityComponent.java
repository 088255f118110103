/*
 * Supplies the show screen's view models with repositories taken from a parent AppComponent. A
 * Builder collects the required AppComponent, and build creates the component. ShowViewModel
 * receives the auth, account and show repositories. SectionsViewModel receives the sections and
 * account repositories. Each is fetched from the AppComponent at injection time, and ShowActivity
 * itself has nothing injected.
 */
package com.welmeren.presentation.details.show;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel_MembersInjector;
import com.welmeren.common.presentation.show.BaseShowViewModel_MembersInjector;
import com.welmeren.presentation.sections.SectionsViewModel;
import com.welmeren.presentation.sections.SectionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerShowActivityComponent implements ShowActivityComponent {
  /**
   * The component's only state, copied from the Builder in initialize.
   */
  private AppComponent appComponent;

  private DaggerShowActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ShowActivity target) {}

  @Override
  public void inject(ShowViewModel target) {
    injectShowViewModel(target);
  }

  @Override
  public void inject(SectionsViewModel target) {
    injectSectionsViewModel(target);
  }

  /**
   * Injects in a fixed order: auth, then account, then show repository. A null from any getter
   * throws NullPointerException with the quoted message, and any fields set before it stay set.
   */
  private ShowViewModel injectShowViewModel(ShowViewModel instance) {
    BaseShowViewModel_MembersInjector.injectAuthRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAuthRepository(),
            "Cannot return null from a non-@Nullable component method"));
    BaseShowViewModel_MembersInjector.injectAccountRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method"));
    BaseShowViewModel_MembersInjector.injectShowRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getShowRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the sections repository, then the account repository, null-checking each lookup the same
   * way.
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

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the AppComponent was never supplied. A call to
     * appComponent(null) fails sooner, inside checkNotNull.
     */
    public ShowActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowActivityComponent(this);
    }
  }
}
