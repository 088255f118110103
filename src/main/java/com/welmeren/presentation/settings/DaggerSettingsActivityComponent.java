/*
 * Builds the settings screen's injector. A Builder takes the app-wide component, and the built
 * object fills view models' repository fields by asking that app component for each repository at
 * injection time. Each public inject call hands the view model to a private helper, which sets the
 * fields through the members-injector classes. Nothing is cached here, so every injection asks the
 * app component afresh, and a null repository stops injection with a NullPointerException.
 */
package com.welmeren.presentation.settings;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel_MembersInjector;
import com.welmeren.common.presentation.settings.BaseSettingsViewModel_MembersInjector;
import com.welmeren.presentation.sections.SectionsViewModel;
import com.welmeren.presentation.sections.SectionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSettingsActivityComponent implements SettingsActivityComponent {
  /**
   * Copied from the builder at construction and never changed; it is the only state, and every
   * injection reads from it.
   */
  private AppComponent appComponent;

  private DaggerSettingsActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
      this.appComponent = builder.appComponent;
  }

  private SectionsViewModel injectSectionsViewModel(SectionsViewModel instance) {
    // The sections repository lives on the shared sections base class and the account repository
    // on the subclass, so two different injector classes are used.
    BaseSectionsViewModel_MembersInjector.injectSectionsRepository(instance, Preconditions.checkNotNull(appComponent.getSectionsRepository(), "Cannot return null from a non-@Nullable component method"));
    SectionsViewModel_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PrefsViewModel injectPrefsViewModel(PrefsViewModel instance) {
    // The auth, account and startup fields are all on the shared settings base class, so that base
    // injector sets each one.
    BaseSettingsViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNull(appComponent.getAuthRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseSettingsViewModel_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseSettingsViewModel_MembersInjector.injectStartUpRepository(instance, Preconditions.checkNotNull(appComponent.getStartUpRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SectionsViewModel sectionsViewModel) {
    injectSectionsViewModel(sectionsViewModel);
  }

  @Override
  public void inject(PrefsViewModel prefsViewModel) {
    injectPrefsViewModel(prefsViewModel);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once, so the check in build only catches a builder whose
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingsActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsActivityComponent(this);
    }
  }
}
