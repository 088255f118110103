/*
 * Supplies the series screen's view models with repositories from a parent AppComponent. A caller
 * gets a Builder, sets the AppComponent and calls build. After that, each inject call fetches
 * repositories from that AppComponent at that moment and passes them to the target's members
 * injectors. The activity itself receives nothing, so its inject method does no work.
 */
package com.welmeren.presentation.details.series;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel_MembersInjector;
import com.welmeren.common.presentation.series.BaseSeriesViewModel_MembersInjector;
import com.welmeren.presentation.sections.SectionsViewModel;
import com.welmeren.presentation.sections.SectionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSeriesActivityComponent implements SeriesActivityComponent {
  /**
   * Copied from the Builder in initialize and never changed. Nothing is cached here, so every
   * repository lookup asks the AppComponent again.
   */
  private AppComponent appComponent;

  private DaggerSeriesActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SeriesActivity target) {}

  @Override
  public void inject(SeriesViewModel target) {
    injectSeriesViewModel(target);
  }

  @Override
  public void inject(SectionsViewModel target) {
    injectSectionsViewModel(target);
  }

  /**
   * If the AppComponent returns null for the series repository, checkNotNull throws
   * NullPointerException with the quoted message before anything is set on the view model.
   */
  private SeriesViewModel injectSeriesViewModel(SeriesViewModel instance) {
    BaseSeriesViewModel_MembersInjector.injectSeriesRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSeriesRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the sections repository, then the account repository. Both lookups are null-checked, and
   * if the second one fails the first field has already been set on the instance.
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
     * The AppComponent is the only required input, and build throws IllegalStateException naming
     * its class if it was never supplied. Passing null to appComponent fails earlier, inside
     * checkNotNull.
     */
    public SeriesActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSeriesActivityComponent(this);
    }
  }
}
