/*
 * Builds the show-more screen's injector. A Builder takes the app-wide component, and the built
 * object sets repository fields on sections and show-more view models by asking that component at
 * injection time. Each inject call goes through a private helper that writes the fields through
 * the members-injector classes. A null repository from the app component stops injection with a
 * NullPointerException, and nothing is cached between injections.
 */
package com.welmeren.presentation.showmore;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel_MembersInjector;
import com.welmeren.common.presentation.showmore.BaseShowMoreActivityViewModel_MembersInjector;
import com.welmeren.presentation.sections.SectionsViewModel;
import com.welmeren.presentation.sections.SectionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerShowMoreActivityComponent implements ShowMoreActivityComponent {
  /**
   * Assigned once from the builder; every injection reads repositories through it.
   */
  private AppComponent appComponent;

  private DaggerShowMoreActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
      this.appComponent = builder.appComponent;
  }

  private SectionsViewModel injectSectionsViewModel(SectionsViewModel instance) {
    BaseSectionsViewModel_MembersInjector.injectSectionsRepository(instance, Preconditions.checkNotNull(appComponent.getSectionsRepository(), "Cannot return null from a non-@Nullable component method"));
    SectionsViewModel_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShowMoreActivityViewModel injectShowMoreActivityViewModel(
      ShowMoreActivityViewModel instance) {
    // The three fields are set through three injectors, one for each class that declares a field:
    // the sections base, the show-more base and this view model.
    BaseSectionsViewModel_MembersInjector.injectSectionsRepository(instance, Preconditions.checkNotNull(appComponent.getSectionsRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseShowMoreActivityViewModel_MembersInjector.injectStartUpRepository(instance, Preconditions.checkNotNull(appComponent.getStartUpRepository(), "Cannot return null from a non-@Nullable component method"));
    ShowMoreActivityViewModel_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SectionsViewModel sectionsViewModel) {
    injectSectionsViewModel(sectionsViewModel);
  }

  @Override
  public void inject(ShowMoreActivityViewModel showMoreActivityViewModel) {
    injectShowMoreActivityViewModel(showMoreActivityViewModel);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, so build only rejects a builder whose setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ShowMoreActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowMoreActivityComponent(this);
    }
  }
}
