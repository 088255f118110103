/*
 * Supplies ResourceProvider instances. It feeds the Context from contextProvider into
 * AppModule.provideResourceProvider on each get() call, invoking the module afresh every time.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.welmeren.common.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourceProviderFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // A null result from the module becomes a NullPointerException with this message, so it is
    // never injected silently.
    return Preconditions.checkNotNull(
        module.provideResourceProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider without resolving either; the Context is requested only when
   * get() runs.
   */
  public static Factory<ResourceProvider> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideResourceProviderFactory(module, contextProvider);
  }
}
