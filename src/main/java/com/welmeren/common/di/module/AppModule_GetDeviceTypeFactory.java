/*
 * Supplies the device type by asking AppModule on every get(), with no caching, and throws
 * NullPointerException with a fixed message if the module returns null.
 */
package com.welmeren.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetDeviceTypeFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_GetDeviceTypeFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<String> create(AppModule module) {
    return new AppModule_GetDeviceTypeFactory(module);
  }

  public String getDeviceType() {
    return Preconditions.checkNotNull(
        module.getDeviceType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return getDeviceType();
  }
}
