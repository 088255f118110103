/*
 * Relays each observer callback synchronously to every entry of an observer list, walking from the
 * last index down to the first. The list is kept by reference, so observers added or removed later
 * are seen on the next event. An empty list makes each call a no-op. An exception from one
 * observer ends that event's relay for the entries not yet reached.
 */
package com.brarevio.v3;

import java.util.List;

/**
 * An ad group notifier that does not check for null listeners.
 */
class AdGroupNotifier implements SpotXAdGroup.Observer {


    /**
     * List of observers.
     */
    private final List<SpotXAdGroup.Observer> observers;


    /**
     * Creates an ad group notifier that permits multiple listeners.
     */
    AdGroupNotifier(List<SpotXAdGroup.Observer> observers) {
        this.observers = observers;
    }


    @Override
    public void onGroupStarted() {
        // Counting down lets the current observer remove itself without shifting the ones still to
        // be notified.
        for (int i = observers.size(); i > 0; i--)
            observers.get(i - 1).onGroupStarted();
    }


    @Override
    public void onAdStarted(SpotXAd ad) {
        for (int i = observers.size(); i > 0; i--)
            observers.get(i - 1).onAdStarted(ad);

    }


    @Override
    public void onAdProgress(SpotXAd ad, int position) {
        for (int i = observers.size(); i > 0; i--)
            observers.get(i - 1).onAdProgress(ad, position);

    }


    @Override
    public void onAdError(SpotXAd ad, Error error) {
        for (int i = observers.size(); i > 0; i--)
            observers.get(i - 1).onAdError(ad, error);
    }


    @Override
    public void onGroupFinished() {
        for (int i = observers.size(); i > 0; i--)
            observers.get(i - 1).onGroupFinished();
    }


    @Override
    public void onAdCompleted(SpotXAd ad) {
        for (int i = observers.size(); i > 0; i--)
            observers.get(i - 1).onAdCompleted(ad);
    }


    @Override
    public void onAdStopped(SpotXAd ad) {
        for (int i = observers.size(); i > 0; i--)
            observers.get(i - 1).onAdStopped(ad);
    }


    @Override
    public void onAdSkipped(SpotXAd ad) {
        for (int i = observers.size(); i > 0; i--)
            observers.get(i - 1).onAdSkipped(ad);

    }


}
