/*
 * Sets the package-private searchRepository field of a BaseSearchViewModel; it must run before
 * search, which dereferences that field.
 */
package com.welmeren.common.presentation.search;

import com.welmeren.common.data.repositories.SearchRepository;

public final class BaseSearchViewModel_MembersInjector {
  public static void injectSearchRepository(BaseSearchViewModel instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}
