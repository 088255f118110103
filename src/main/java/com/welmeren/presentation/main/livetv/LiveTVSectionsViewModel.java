/*
 * The generic component is narrowed to MainActivityComponent, which fills the startUpRepository
 * field.
 */
package com.welmeren.presentation.main.livetv;

import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel;
import com.welmeren.presentation.main.MainActivityComponent;

/**
 * The live TV tab's sections view model, injected by MainActivityComponent.
 */
public class LiveTVSectionsViewModel extends BaseSectionsViewModel {

  /**
   * Package-private so LiveTVSectionsViewModel_MembersInjector can assign it; it is null until
   * inject runs.
   */
  StartUpRepository startUpRepository;

  @Override
  public void inject(SSActivityComponent component) {
    ((MainActivityComponent)component).inject(this);
  }
}
