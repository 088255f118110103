/*
 * Builds and holds the application's dependency graph. initialize wires a chain of providers. The
 * Context feeds the shared preferences, account, resource, ads, player, Youbora and analytics
 * providers. The HTTP path runs from device type and version name to the cookie, then the
 * parameter interceptor, OkHttpClient, Retrofit and finally the API data source. Most providers
 * are wrapped in DoubleCheck, so each of those objects is built once per component, on first use,
 * while the repository getters ask RepositoriesModule for a repository on every call and pass it
 * those cached dependencies. A component is obtained only through builder(), which requires an
 * AppModule.
 */
package com.welmeren.common.di.component;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.npaw.youbora.lib6.plugin.Options;
import com.welmeren.common.SSApplication;
import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.datasources.AccountDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;
import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AdsRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.SearchRepository;
import com.welmeren.common.data.repositories.SectionsRepository;
import com.welmeren.common.data.repositories.SeriesRepository;
import com.welmeren.common.data.repositories.ShowRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.data.repositories.StreamRepository;
import com.welmeren.common.data.repositories.SubscriptionsRepository;
import com.welmeren.common.data.repositories.YouboraRepository;
import com.welmeren.common.di.module.APIModule;
import com.welmeren.common.di.module.APIModule_GetCookieFactory;
import com.welmeren.common.di.module.APIModule_ProvideGsonFactory;
import com.welmeren.common.di.module.APIModule_ProvideHttpLoggingInterceptorFactory;
import com.welmeren.common.di.module.APIModule_ProvideOkHttpClientFactory;
import com.welmeren.common.di.module.APIModule_ProvideRequireParamsInterceptorFactory;
import com.welmeren.common.di.module.APIModule_ProvideRetrofitFactory;
import com.welmeren.common.di.module.AppModule;
import com.welmeren.common.di.module.AppModule_GetDeviceTypeFactory;
import com.welmeren.common.di.module.AppModule_GetStartupUrlFactory;
import com.welmeren.common.di.module.AppModule_GetVersionNameFactory;
import com.welmeren.common.di.module.AppModule_ProvideContextFactory;
import com.welmeren.common.di.module.AppModule_ProvideDeviceIdFactory;
import com.welmeren.common.di.module.AppModule_ProvideExoPlayerManagerFactory;
import com.welmeren.common.di.module.AppModule_ProvideFirebaseAnalyticsFactory;
import com.welmeren.common.di.module.AppModule_ProvideResourceProviderFactory;
import com.welmeren.common.di.module.AppModule_ProvideSpotXAdBuilderFactory;
import com.welmeren.common.di.module.AppModule_ProvideYouboraOptionsFactory;
import com.welmeren.common.di.module.DataSourcesModule;
import com.welmeren.common.di.module.DataSourcesModule_ProvideAPIDataSourceFactory;
import com.welmeren.common.di.module.DataSourcesModule_ProvideAccountDataSourceFactory;
import com.welmeren.common.di.module.DataSourcesModule_ProvideSharedPreferencesDataSourceFactory;
import com.welmeren.common.di.module.RepositoriesModule;
import com.welmeren.common.utils.ResourceProvider;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;
import com.brarevio.v3.SpotXAdBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized application Context; most of the other providers below are built on top of it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Options> provideYouboraOptionsProvider;

  private Provider<SharedPrefDataSource> provideSharedPreferencesDataSourceProvider;

  private Provider<AccountDataSource> provideAccountDataSourceProvider;

  private Provider<ResourceProvider> provideResourceProviderProvider;

  /**
   * Kept so the repository getters can call its create methods at request time; the component
   * holds no provider for repositories themselves.
   */
  private RepositoriesModule repositoriesModule;

  private Provider<SpotXAdBuilder> provideSpotXAdBuilderProvider;

  private Provider<ExoPlayerManager> provideExoPlayerManagerProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Not memoized: every get() asks AppModule again, and it is consumed only by the cookie factory.
   */
  private Provider<String> getDeviceTypeProvider;

  private Provider<String> getVersionNameProvider;

  /**
   * Also unscoped, but it is read only when requireParamsInterceptorProvider builds its
   * interceptor, which DoubleCheck does once, so the cookie string is fixed for the component's
   * lifetime.
   */
  private Provider<String> getCookieProvider;

  private Provider<Interceptor> requireParamsInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<APIDataSource> provideAPIDataSourceProvider;

  /**
   * Kept for the getters that call AppModule methods directly for the device id and the startup
   * URL.
   */
  private AppModule appModule;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  /**
   * Private: instances come only from Builder.build(), which makes sure every module field is
   * non-null before initialize runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it when it is created, so a
   * provider must be assigned before any factory that depends on it; moving a line earlier would
   * hand a dependent a null provider that fails on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the wrapped factory: the value is created on the first get()
    // under double-checked locking and the same instance is returned afterwards.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideYouboraOptionsProvider =
        DoubleCheck.provider(
            AppModule_ProvideYouboraOptionsFactory.create(builder.appModule, provideContextProvider));

    // Built from the Context alone; the account data source, the parameter interceptor and several
    // repositories all receive this one SharedPrefDataSource.
    this.provideSharedPreferencesDataSourceProvider =
        DoubleCheck.provider(
            DataSourcesModule_ProvideSharedPreferencesDataSourceFactory.create(
                builder.dataSourcesModule, provideContextProvider));

    // Depends on the shared-preferences provider above, so it must be assigned after it.
    this.provideAccountDataSourceProvider =
        DoubleCheck.provider(DataSourcesModule_ProvideAccountDataSourceFactory.create(
            builder.dataSourcesModule, provideSharedPreferencesDataSourceProvider));

    this.provideResourceProviderProvider =
        DoubleCheck.provider(
            AppModule_ProvideResourceProviderFactory.create(builder.appModule, provideContextProvider));

    this.repositoriesModule = builder.repositoriesModule;

    // One SpotXAdBuilder per component; getAdsRepository passes this same builder to every
    // AdsRepository it creates.
    this.provideSpotXAdBuilderProvider =
        DoubleCheck.provider(
            AppModule_ProvideSpotXAdBuilderFactory.create(
                builder.appModule, provideContextProvider));

    this.provideExoPlayerManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideExoPlayerManagerFactory.create(
                builder.appModule, provideContextProvider));

    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(APIModule_ProvideHttpLoggingInterceptorFactory.create(builder.aPIModule));

    this.getDeviceTypeProvider = AppModule_GetDeviceTypeFactory.create(builder.appModule);

    this.getVersionNameProvider =
        AppModule_GetVersionNameFactory.create(builder.appModule, provideContextProvider);

    // Combines device type and version name into the Cookie header value; see APIModule.getCookie
    // for the format.
    this.getCookieProvider =
        APIModule_GetCookieFactory.create(builder.aPIModule, getDeviceTypeProvider, getVersionNameProvider);

    // Receives the same SharedPrefDataSource instance the repositories use, so the interceptor
    // reads the country code from that shared object on each request.
    this.requireParamsInterceptorProvider =
        DoubleCheck.provider(APIModule_ProvideRequireParamsInterceptorFactory.create(
            builder.aPIModule, provideSharedPreferencesDataSourceProvider, getCookieProvider,
            provideContextProvider));

    // The client combines the logging and parameter interceptors; APIModule.provideOkHttpClient
    // decides the order they run in.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(APIModule_ProvideOkHttpClientFactory.create(
            builder.aPIModule, provideHttpLoggingInterceptorProvider, requireParamsInterceptorProvider));

    // The Gson factory takes no module because APIModule.provideGson is static.
    this.provideGsonProvider =
        DoubleCheck.provider(APIModule_ProvideGsonFactory.create());

    this.provideRetrofitProvider =
        DoubleCheck.provider(APIModule_ProvideRetrofitFactory.create(
            builder.aPIModule, provideOkHttpClientProvider, provideGsonProvider));

    // End of the HTTP chain: the first get() here builds the whole stack of interceptor, client,
    // Gson and Retrofit once, and every repository that takes an APIDataSource shares the result.
    this.provideAPIDataSourceProvider =
        DoubleCheck.provider(DataSourcesModule_ProvideAPIDataSourceFactory.create(
                builder.dataSourcesModule, provideRetrofitProvider));

    // Assigned late, but read only by the getters, which cannot run before the constructor
    // finishes.
    this.appModule = builder.appModule;

    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            AppModule_ProvideFirebaseAnalyticsFactory.create(builder.appModule, provideContextProvider));
  }

  @Override
  public void inject(SSApplication target) {
  }

  @Override
  public YouboraRepository getYouboraRepository() {
      // createYouboraRepository is called on each invocation; only its arguments are cached, so
      // whether callers share one repository depends on RepositoriesModule.
      return Preconditions.checkNotNull(
              repositoriesModule.createYouboraRepository(provideYouboraOptionsProvider.get(),
              provideAccountDataSourceProvider.get(),
              provideResourceProviderProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdsRepository getAdsRepository() {
    // Every AdsRepository built here receives the same memoized SpotXAdBuilder, so configuration
    // applied to it is seen by all of them.
    return Preconditions.checkNotNull(
        repositoriesModule.createAdsRepository(provideSpotXAdBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExoPlayerManager getExoPlayerManager() {
    // Returns the memoized manager without a null check, so all callers share one
    // ExoPlayerManager.
    return provideExoPlayerManagerProvider.get();
  }

  @Override
  public AccountRepository getAccountRepository() {
    // Passes the memoized account and shared-preferences data sources, so separate
    // AccountRepository objects share them.
    return Preconditions.checkNotNull(
        repositoriesModule.createAccountRepository(
            provideAccountDataSourceProvider.get(),
        provideSharedPreferencesDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthRepository getAuthRepository() {
    // The device id is computed through AppModule on every call, not cached, and is null-checked
    // as an argument, so a null id fails with its own exception before createAuthRepository runs.
    return Preconditions.checkNotNull(
        repositoriesModule.createAuthRepository(
            provideAPIDataSourceProvider.get(),
        provideSharedPreferencesDataSourceProvider.get(),
        provideAccountDataSourceProvider.get(),
        Preconditions.checkNotNull(
            AppModule_ProvideDeviceIdFactory.provideDeviceId(appModule, provideContextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StartUpRepository getStartUpRepository() {
      // The startup URL comes straight from AppModule on each call; the static factory method used
      // here does no null check, so the inner check supplies it.
      return Preconditions.checkNotNull(
              repositoriesModule.createStartUpRepository(
              provideAPIDataSourceProvider.get(),
        provideSharedPreferencesDataSourceProvider.get(),
        provideAccountDataSourceProvider.get(),
              Preconditions.checkNotNull(AppModule_GetStartupUrlFactory.getStartupUrl(appModule),
                      "Cannot return null from a non-@Nullable @Provides method")),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SectionsRepository getSectionsRepository() {
      return Preconditions.checkNotNull(
              repositoriesModule.createSectionsRepository(
              provideAPIDataSourceProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchRepository getSearchRepository() {
      return Preconditions.checkNotNull(
              repositoriesModule.createSearchRepository(provideAPIDataSourceProvider.get(),
              provideSharedPreferencesDataSourceProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowRepository getShowRepository() {
      // FirebaseAnalytics is created lazily here: this is the only getter that reads
      // provideFirebaseAnalyticsProvider, so the instance is obtained on the first call to
      // getShowRepository.
      return Preconditions.checkNotNull(
              repositoriesModule.createShowRepository(provideAPIDataSourceProvider.get(),
              provideSharedPreferencesDataSourceProvider.get(),
              provideFirebaseAnalyticsProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SeriesRepository getSeriesRepository() {
      return Preconditions.checkNotNull(
              repositoriesModule.createSeriesRepository(provideAPIDataSourceProvider.get(),
              provideSharedPreferencesDataSourceProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StreamRepository getStreamRepository() {
      return Preconditions.checkNotNull(
              repositoriesModule.createStreamRepository(provideAPIDataSourceProvider.get(),
              provideResourceProviderProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public SubscriptionsRepository getSubscriptionsRepository() {
      return Preconditions.checkNotNull(
              repositoriesModule.createSubscriptionsRepository(provideAPIDataSourceProvider.get(),
              provideSharedPreferencesDataSourceProvider.get(),
              provideAccountDataSourceProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceProvider getResourceProvider() {
    // Returns the memoized ResourceProvider, the same instance the Youbora and stream repositories
    // receive.
    return provideResourceProviderProvider.get();
  }


  /**
   * Only AppModule can be supplied; DataSourcesModule, RepositoriesModule and APIModule have no
   * setters, so they are always the default instances created in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private DataSourcesModule dataSourcesModule;

    private RepositoriesModule repositoriesModule;

    private APIModule aPIModule;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException when setAppModule was never called, because AppModule
     * carries the SSApplication that every Context-based provider needs.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataSourcesModule == null) {
        this.dataSourcesModule = new DataSourcesModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (aPIModule == null) {
        this.aPIModule = new APIModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // Throws NullPointerException right away on a null module, so the error appears at this call
      // rather than later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
