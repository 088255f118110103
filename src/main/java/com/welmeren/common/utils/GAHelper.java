/*
 * Copies the fields of an Analytics object into an Android Bundle under fixed string keys, one key
 * per getter. Some keys differ from their getters: the program name goes under TITLE_1_EN, the
 * release date under RELEASE_YEAR and the distributor under PROVIDER.
 */
package com.welmeren.common.utils;

import android.os.Bundle;

import com.welmeren.common.data.models.api.models.Analytics;

public class GAHelper {
  /**
   * analytics must be non-null. A getter that returns null still puts its key in the bundle, with
   * a null value.
   */
  public static Bundle buildAnalyticsBundle(Analytics analytics) {
    Bundle bundle = new Bundle();
    bundle.putString("ASSET_ID", analytics.getAssetId());
    bundle.putString("TITLE_1_EN", analytics.getProgramName());
    bundle.putString("SERIES_TITLE", analytics.getSeriesName());
    bundle.putString("EPISODE_NUMBER", analytics.getEpisodeNumber());
    bundle.putString("EPISODE_TITLE", analytics.getEpisodeTitle());
    bundle.putString("RELEASE_YEAR", analytics.getReleaseDate());
    bundle.putString("PROVIDER", analytics.getDistributor());
    bundle.putString("RAPIDCUE", analytics.getRapidCue());
    bundle.putString("TMS_ID", analytics.getTmsId());
    bundle.putString("PROD_CAT", analytics.getProductionCategory());
    bundle.putString("PROD_CO", analytics.getProductionCompany());
    bundle.putString("PROD_COUNTRY", analytics.getProductionCountry());
    bundle.putString("PROD_TYPE", analytics.getProductionType());
    bundle.putString("RUNNING_TIME", analytics.getRunTimeDuration());
    return bundle;
  }
}
