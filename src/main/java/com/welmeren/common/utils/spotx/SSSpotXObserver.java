package com.welmeren.common.utils.spotx;

import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import timber.log.Timber;

/**
 * Observer for a SpotX ad group that only writes log lines through Timber; callbacks with empty
 * bodies ignore their events.
 */
public class SSSpotXObserver implements SpotXAdGroup.Observer {
    @Override
    public void a() {
        Timber.b("onGroupStart");
    }

    @Override
    public void a(SpotXAd spotXAd) {
    }

    @Override
    public void a(SpotXAd spotXAd, int i) {
    }

    @Override
    public void a(SpotXAd spotXAd, Error error) {
        Timber.b("onError");
    }

    @Override
    public void b() {
        Timber.b("onGroupComplete");
    }

    @Override
    public void b(SpotXAd spotXAd) {
    }

    @Override
    public void c(SpotXAd spotXAd) {
    }

    @Override
    public void d(SpotXAd spotXAd) {
        Timber.b("onClick");
    }
}
