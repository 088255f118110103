/*
 * The series activity and SeriesViewModel are injected through this interface, which also carries
 * every target that SSMobileActivityComponent declares.
 */
package com.welmeren.presentation.details.series;

import com.welmeren.presentation.base.SSMobileActivityComponent;

/**
 * Adds the series screen's own inject targets to the shared mobile activity component.
 */
public interface SeriesActivityComponent extends SSMobileActivityComponent {
  void inject(SeriesActivity activity);
  void inject(SeriesViewModel viewModel);
}
