/*
 * Builds the main screen's dependency component from an AppComponent and fills the repository
 * fields of MainViewModel, LiveTVSectionsViewModel, TVGuideViewModel and SectionsViewModel. build
 * refuses to run until setAppComponent has supplied a non-null AppComponent, which then stays the
 * only source of repositories. Each public inject overload hands its argument to a private helper.
 * The helper fetches each repository from the AppComponent at that moment, null-checks it and
 * writes it through the matching static members-injector setter, so this class caches no
 * repository.
 */
package com.welmeren.presentation.main;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel_MembersInjector;
import com.welmeren.presentation.main.livetv.LiveTVSectionsViewModel;
import com.welmeren.presentation.main.livetv.LiveTVSectionsViewModel_MembersInjector;
import com.welmeren.presentation.main.tvguide.TVGuideViewModel;
import com.welmeren.presentation.main.tvguide.TVGuideViewModel_MembersInjector;
import com.welmeren.presentation.sections.SectionsViewModel;
import com.welmeren.presentation.sections.SectionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Set once from the builder; every injection helper reads its repositories through it.
   */
  private AppComponent appComponent;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  private MainViewModel injectMainViewModel(MainViewModel instance) {
    // MainViewModel gets the two repositories it uses to work out auth status and to read the
    // start-up file.
    MainViewModel_MembersInjector.injectAuthRepository(
        instance, Preconditions.checkNotNull(appComponent.getAuthRepository(), "Cannot return null from a non-@Nullable component method"));
    MainViewModel_MembersInjector.injectStartUpRepository(
        instance,
        Preconditions.checkNotNull(appComponent.getStartUpRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LiveTVSectionsViewModel injectLiveTVSectionsViewModel(
      LiveTVSectionsViewModel instance) {
    // LiveTVSectionsViewModel gets the sections repository through the base-class injector and the
    // start-up repository through its own injector.
    BaseSectionsViewModel_MembersInjector.injectSectionsRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    LiveTVSectionsViewModel_MembersInjector.injectStartUpRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartUpRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TVGuideViewModel injectTVGuideViewModel(TVGuideViewModel instance) {
    // TVGuideViewModel's own injector sets both fields, unlike the sections view models, which
    // take the sections repository through BaseSectionsViewModel_MembersInjector.
    TVGuideViewModel_MembersInjector.injectSectionsRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    TVGuideViewModel_MembersInjector.injectStartUpRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartUpRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SectionsViewModel injectSectionsViewModel(SectionsViewModel instance) {
    // Uses the same AppComponent getters as the logout component's SectionsViewModel helper, so
    // this view model is wired the same way under either activity.
    BaseSectionsViewModel_MembersInjector.injectSectionsRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    SectionsViewModel_MembersInjector.injectAccountRepository(
        instance,
        Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(MainViewModel mainViewModel) {
    injectMainViewModel(mainViewModel);
  }

  @Override
  public void inject(LiveTVSectionsViewModel liveTVSectionsViewModel) {
    injectLiveTVSectionsViewModel(liveTVSectionsViewModel);
  }

  @Override
  public void inject(TVGuideViewModel tvGuideViewModel) {
    injectTVGuideViewModel(tvGuideViewModel);
  }

  @Override
  public void inject(SectionsViewModel sectionsViewModel) {
    injectSectionsViewModel(sectionsViewModel);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MainActivityComponent build() {
      // Calling build without setAppComponent throws IllegalStateException naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException at once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
