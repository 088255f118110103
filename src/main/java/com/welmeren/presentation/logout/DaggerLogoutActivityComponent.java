/*
 * Builds the logout screen's dependency component from an AppComponent and fills the repository
 * fields of LogoutViewModel and SectionsViewModel when asked. Builder.setAppComponent has to be
 * called before build, which refuses to go on without it. The component keeps that AppComponent
 * and asks it again for each repository every time inject runs. Each public inject call hands its
 * argument to a private helper, which null-checks each AppComponent result and passes it to the
 * static members-injector setters.
 */
package com.welmeren.presentation.logout;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel_MembersInjector;
import com.welmeren.presentation.sections.SectionsViewModel;
import com.welmeren.presentation.sections.SectionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLogoutActivityComponent implements LogoutActivityComponent {
  /**
   * The only source of repositories here; it is set once in initialize from the builder and never
   * replaced.
   */
  private AppComponent appComponent;

  private DaggerLogoutActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  private LogoutViewModel injectLogoutViewModel(LogoutViewModel instance) {
    // If the AppComponent returns a null repository, checkNotNull throws NullPointerException with
    // this message, so the field is never left empty.
    LogoutViewModel_MembersInjector.injectAuthRepository(
        instance, Preconditions.checkNotNull(appComponent.getAuthRepository(), "Cannot return null from a non-@Nullable component method"));
    LogoutViewModel_MembersInjector.injectAccountRepository(
        instance,
        Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SectionsViewModel injectSectionsViewModel(SectionsViewModel instance) {
    // The sections repository goes through the base class's injector and the account repository
    // through the subclass's, so both levels of the view model are filled.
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
  public void inject(LogoutViewModel logoutViewModel) {
    injectLogoutViewModel(logoutViewModel);
  }

  @Override
  public void inject(SectionsViewModel sectionsViewModel) {
    injectSectionsViewModel(sectionsViewModel);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public LogoutActivityComponent build() {
      // Calling build without setAppComponent ends here with an IllegalStateException that names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLogoutActivityComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Passing null throws at once, so the mistake shows up when the component is set rather than
      // later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
