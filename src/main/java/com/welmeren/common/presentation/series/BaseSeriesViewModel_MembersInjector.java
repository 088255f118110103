/*
 * Sets the seriesRepository field read by loadSeries; the assignment works because the field is
 * package-private and this class shares its package.
 */
package com.welmeren.common.presentation.series;

import com.welmeren.common.data.repositories.SeriesRepository;

public final class BaseSeriesViewModel_MembersInjector {
  public static void injectSeriesRepository(BaseSeriesViewModel instance,
      SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }
}
