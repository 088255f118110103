/*
 * The series view model is injected from the generic component its base class passes in, after
 * that component is narrowed to the series screen's component.
 */
package com.welmeren.presentation.details.series;

import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.series.BaseSeriesViewModel;

public class SeriesViewModel extends BaseSeriesViewModel {
  /**
   * Casting the generic component throws ClassCastException for any component other than
   * SeriesActivityComponent.
   */
  @Override
  public void inject(SSActivityComponent component) {
    ((SeriesActivityComponent)component).inject(this);
  }
}
