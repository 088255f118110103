/*
 * There are two static setters, one per repository field, and each writes its argument unchecked
 * into the given view model. The component chooses the order and the values.
 */
package com.welmeren.presentation.main.tvguide;

import com.welmeren.common.data.repositories.SectionsRepository;
import com.welmeren.common.data.repositories.StartUpRepository;

/**
 * Plain field setters used by DaggerMainActivityComponent.
 */
public final class TVGuideViewModel_MembersInjector {
  public static void injectSectionsRepository(
      TVGuideViewModel instance, SectionsRepository sectionsRepository) {
    instance.sectionsRepository = sectionsRepository;
  }

  public static void injectStartUpRepository(
      TVGuideViewModel instance, StartUpRepository startUpRepository) {
    instance.startUpRepository = startUpRepository;
  }
}
