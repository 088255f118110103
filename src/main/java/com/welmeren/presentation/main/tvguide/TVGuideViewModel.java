/*
 * The sections and start-up repositories arrive through MainActivityComponent. The base class's
 * generic component is cast, so any other component type fails with ClassCastException.
 */
package com.welmeren.presentation.main.tvguide;

import com.welmeren.common.data.repositories.SectionsRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.base.BaseViewModel;
import com.welmeren.presentation.main.MainActivityComponent;

/**
 * The TV guide tab's view model, injected by MainActivityComponent.
 */
public class TVGuideViewModel extends BaseViewModel {

  /**
   * Both fields are package-private so the members injector can set them; they stay null until
   * inject runs.
   */
  SectionsRepository sectionsRepository;
  StartUpRepository startUpRepository;

  @Override
  public void inject(SSActivityComponent component) {
    ((MainActivityComponent)component).inject(this);
  }
}
