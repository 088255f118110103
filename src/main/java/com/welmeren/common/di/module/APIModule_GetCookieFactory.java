/*
 * Produces the cookie string by pulling the device type and version name from their providers and
 * passing them to APIModule.getCookie, rejecting a null result with NullPointerException. Nothing
 * is cached, so each get() builds the string again.
 */
package com.welmeren.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_GetCookieFactory implements Factory<String> {
  private final APIModule module;

  private final Provider<String> deviceTypeProvider;

  private final Provider<String> versionNameProvider;

  public APIModule_GetCookieFactory(
      APIModule module,
      Provider<String> deviceTypeProvider,
      Provider<String> versionNameProvider) {
    
    this.module = module;
    
    this.deviceTypeProvider = deviceTypeProvider;
    
    this.versionNameProvider = versionNameProvider;
  }

  public static Factory<String> create(
      APIModule module,
      Provider<String> deviceTypeProvider,
      Provider<String> versionNameProvider) {
    return new APIModule_GetCookieFactory(module, deviceTypeProvider, versionNameProvider);
  }

  /**
   * Both providers are read at call time, device type first, then version name.
   */
  public String getCookie() {
    return Preconditions.checkNotNull(
        module.getCookie(deviceTypeProvider.get(), versionNameProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return getCookie();
  }
}
