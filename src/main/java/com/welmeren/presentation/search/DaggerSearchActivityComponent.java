/*
 * Builds the search screen's dependency component from an AppComponent and uses it to fill the
 * repository fields of the search and sections view models. A caller gets a Builder, passes a
 * non-null AppComponent to setAppComponent, then calls build. The component keeps that
 * AppComponent. On each inject call it asks the AppComponent for the repositories and hands them
 * to the member injector for each class. A null repository from the AppComponent fails with a
 * NullPointerException rather than leaving a field empty.
 */
package com.welmeren.presentation.search;

import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.search.BaseSearchViewModel_MembersInjector;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel_MembersInjector;
import com.welmeren.presentation.sections.SectionsViewModel;
import com.welmeren.presentation.sections.SectionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchActivityComponent implements SearchActivityComponent {

    /**
     * Set once during construction and read by every inject call, so it is never null once build
     * has succeeded.
     */
    private AppComponent appComponent;

    /**
     * creates a builder to set dependencies for this component
     *
     * @return Builder instance
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private so that instances come only from Builder.build, which has already rejected a missing
     * AppComponent.
     */
    private DaggerSearchActivityComponent(DaggerSearchActivityComponent.Builder builder) {
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(final SearchActivity target) {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(final SearchActivityViewModel target) {
        injectSearchActivityViewModelMembers(target);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(final SectionsViewModel target) {
        injectSectionsViewModelMembers(target);
    }

    @SuppressWarnings("unchecked")
    private SearchActivityViewModel injectSearchActivityViewModelMembers(final SearchActivityViewModel instance) {

        // The search repository field belongs to the base view model class, so the base injector
        // fills it, and the account repository is set by this package's own injector. The getters
        // are called again on every inject, so the view model receives whatever instances the
        // AppComponent returns at that moment.
        BaseSearchViewModel_MembersInjector.injectSearchRepository(instance, Preconditions.checkNotNull(appComponent.getSearchRepository(), "Cannot return null from a non-@Nullable component method"));

        SearchActivityViewModel_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    @SuppressWarnings("unchecked")
    private SectionsViewModel injectSectionsViewModelMembers(final SectionsViewModel instance) {

        // Same two steps as for the search view model: first the base-class sections repository,
        // then the account repository that SectionsViewModel uses for isUserLoggedIn.
        BaseSectionsViewModel_MembersInjector.injectSectionsRepository(instance, Preconditions.checkNotNull(appComponent.getSectionsRepository(), "Cannot return null from a non-@Nullable component method"));

        SectionsViewModel_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Use this to set the dependencies.
     */
    public static final class Builder {

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * With AppComponent. required
         *
         * @param appComponent the AppComponent
         * @return this
         */
        public Builder setAppComponent(final AppComponent appComponent) {
            // A null argument fails here at once rather than later at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * build the SearchActivityComponent, will fail if not all required dependencies are set
         *
         * @return generated SearchActivityComponent
         */
        public SearchActivityComponent build() {
            // Guards against build being called before setAppComponent. The message names the
            // missing type by its canonical class name.
            if (appComponent == null) {
                String message = AppComponent.class.getCanonicalName() + " must be set";
                throw new IllegalStateException(message);
            }
            return new DaggerSearchActivityComponent(this);
        }
    }
}
