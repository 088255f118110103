/*
 * The start-up repository is written straight into the view model's field. Nothing is checked, so
 * a null argument is stored as null.
 */
package com.welmeren.presentation.main.livetv;

import com.welmeren.common.data.repositories.StartUpRepository;

/**
 * Plain field setter used by DaggerMainActivityComponent.
 */
public final class LiveTVSectionsViewModel_MembersInjector {
  public static void injectStartUpRepository(
      LiveTVSectionsViewModel instance, StartUpRepository startUpRepository) {
    instance.startUpRepository = startUpRepository;
  }
}
