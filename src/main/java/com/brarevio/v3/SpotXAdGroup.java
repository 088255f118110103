package com.brarevio.v3;

import android.database.Observable;

import com.brarevio.internal.core.SPXContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Maintains a collection of related ads.
 */
public class SpotXAdGroup extends Observable<SpotXAdGroup.Observer> implements Iterable<SpotXAd> {


    /**
     * Ad group listener receives player progress updates and playback state transitions.
     */
    public interface Observer {
        /**
         * When sent through notifier, these callbacks run on the main thread.
         */
        void onGroupStarted();
        void onAdStarted(SpotXAd ad);
        void onAdProgress(SpotXAd ad, int position);
        void onAdError(SpotXAd ad, Error error);
        void onGroupFinished();
        void onAdCompleted(SpotXAd ad);
        void onAdStopped(SpotXAd ad);
        void onAdSkipped(SpotXAd ad);
    }


    /**
     * The SPX context the group was created with.
     */
    private final SPXContext context;


    /**
     * Ad objects.
     */
    public final List<SpotXAd> ads;


    /**
     * If true, the pod should be muted.
     */
    public boolean muted;

    /**
     * True when the group was loaded by an ad group's loader.
     */
    public boolean loaded;

    /**
     * Dispatches events to all observers.
     */
    public final Observer notifier;


    /**
     * The summed ad duration of all ads within the group.
     */
    public final double adDuration;


    /**
     * The summed pod duration of all ads within the group.
     */
    public final double podDuration;


    /**
     * Creates a group using an existing ad collection and the root SPX context.
     *
     * @param context SPX context.
     * @param ads     Collection of ad instances.
     */
    public SpotXAdGroup(SPXContext context, Collection<SpotXAd> ads) {

        // Observable sets up mObservers here. The notifier below wraps that same list, so
        // observers registered at any time receive later events.
        super();

        this.context = context;

        // dispatches events to the registered observers
        this.notifier = new QueuedAdGroupNotifier(mObservers);

        // store ads in a list to maintain ad insertion order
        this.ads = new ArrayList<>(ads);

        // the group starts unmuted
        this.muted = false;

        // sum up ad and pod durations
        double adDuration = 0;
        double podDuration = 0;
        // Summed once from the given collection; later changes to the public ads list do not
        // update the totals. Ads with durations 15 and 30 give adDuration 45, and an empty
        // collection gives 0.
        for (SpotXAd ad : ads) {
            adDuration += ad.duration;
            podDuration += ad.podDuration;
        }
        this.adDuration = adDuration;
        this.podDuration = podDuration;

    }


    /**
     * The context this ad group was created from.
     *
     * @return SPX context.
     */
    public SPXContext getContext() {
        return context;
    }


    @Override
    public Iterator<SpotXAd> iterator() {
        // Iterates the group's own copy of the ads, in insertion order.
        return ads.iterator();
    }


}
