/*
 * Loads an ad group synchronously from the injected ad builder.
 */
package com.welmeren.common.data.repositories;

import com.brarevio.v3.SpotXAdBuilder;
import com.brarevio.v3.SpotXAdGroup;

import java.util.concurrent.TimeUnit;

public class AdsRepository {

    private SpotXAdBuilder adBuilder;

    public AdsRepository(SpotXAdBuilder adBuilder) {
        this.adBuilder = adBuilder;
    }

    /**
     * Blocks the calling thread until loadAds yields a group, waiting at most 10000 ms; any
     * failure or timeout is thrown to the caller.
     */
    public SpotXAdGroup fetchAdGroup() throws Exception {
        return adBuilder.loadAds().get(10000L, TimeUnit.MILLISECONDS);
    }
}
