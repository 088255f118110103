/*
 * Assigns the sectionsRepository field that loadSections reads; it must run before any load, since
 * that field starts as null.
 */
package com.welmeren.common.presentation.sections;

import com.welmeren.common.data.repositories.SectionsRepository;

public final class BaseSectionsViewModel_MembersInjector {
  public static void injectSectionsRepository(BaseSectionsViewModel instance,
      SectionsRepository sectionsRepository) {
    instance.sectionsRepository = sectionsRepository;
  }
}
