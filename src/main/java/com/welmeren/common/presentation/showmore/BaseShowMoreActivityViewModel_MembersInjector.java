/*
 * Sets the startUpRepository field that buildUrl reads for the cached startup file; the inherited
 * sectionsRepository has its own injector.
 */
package com.welmeren.common.presentation.showmore;

import com.welmeren.common.data.repositories.StartUpRepository;

public final class BaseShowMoreActivityViewModel_MembersInjector {
  public static void injectStartUpRepository(BaseShowMoreActivityViewModel instance,
      StartUpRepository startUpRepository) {
    instance.startUpRepository = startUpRepository;
  }
}
