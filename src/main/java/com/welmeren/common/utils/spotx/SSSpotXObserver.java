/*
 * Receives callbacks from a SpotX ad group and writes a debug log entry when the group starts,
 * when an ad fails, when the group finishes and when an ad is skipped. The other ad callbacks are
 * empty, and the class keeps no state.
 */
package com.welmeren.common.utils.spotx;

import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import timber.log.Timber;

public class SSSpotXObserver implements SpotXAdGroup.Observer {
    @Override
    public void onGroupStarted() {
        Timber.d("onGroupStart");
    }

    @Override
    public void onAdStarted(SpotXAd spotXAd) {
    }

    @Override
    public void onAdProgress(SpotXAd spotXAd, int position) {
    }

    @Override
    public void onAdError(SpotXAd spotXAd, Error error) {
        Timber.d("onError");
    }

    @Override
    public void onGroupFinished() {
        Timber.d("onGroupComplete");
    }

    @Override
    public void onAdCompleted(SpotXAd spotXAd) {
    }

    @Override
    public void onAdStopped(SpotXAd spotXAd) {
    }

    @Override
    public void onAdSkipped(SpotXAd spotXAd) {
        // A skipped ad is logged under the text "onClick".
        Timber.d("onClick");
    }
}
