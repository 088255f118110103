/*
 * Plays the ads of a group one at a time inside a container. start registers as the group's
 * observer and takes an iterator. showNext removes the previous view, skips ads without an mp4 or
 * JavaScript media file and reports an error for each, and shows the first playable ad.
 * Completion, stop, skip or error for the ad on screen moves on to the next. When the iterator is
 * empty the group is reported finished and the controller unregisters. Example: ads [A with no
 * media, B with mp4] report an error for A, then play B; when B completes, the group finishes.
 */
package com.brarevio.v3.view;

import android.view.ViewGroup;

import com.brarevio.internal.controllers.html.VPAIDAdView;
import com.brarevio.internal.vast.Creative;
import com.brarevio.internal.videoview.VideoAdView;
import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import java.util.Iterator;

/**
 * Presents the ads of a group one after the other inside a container, such as a player's overlay
 * frame: a video ad for an mp4 media file, a VPAID ad for a JavaScript one. Each ad ends when it
 * completes, stops, fails or is skipped; after the last one the group is finished, an empty group
 * at once.
 */
public class InlinePresentationController implements SpotXAdGroup.Observer {

    private final SpotXAdGroup adGroup;
    private final ViewGroup container;
    /**
     * Used to reach the VAST Ad behind each SpotXAd when choosing the view type.
     */
    private final SpotXAd.Friend friend = SpotXAd.getFriend(this);
    /**
     * Set only by start, so start must run before any event can lead to showNext.
     */
    private Iterator<SpotXAd> pending;
    /**
     * At most one ad view is in the container; null between ads and after the last one.
     */
    private SpotXAdView currentView;

    public InlinePresentationController(SpotXAdGroup adGroup, ViewGroup container) {
        this.adGroup = adGroup;
        this.container = container;
    }

    /**
     * Starts presenting the group.
     */
    public void start() {
        // Registers before the group is started, so the first ad's events already reach this
        // controller.
        adGroup.registerObserver(this);
        pending = adGroup.iterator();
        adGroup.notifier.onGroupStarted();
        showNext();
    }

    private void showNext() {
        // Destroys and removes the previous view before creating the next, so two ads never share
        // the container.
        if (currentView != null) {
            currentView.destroy();
            container.removeView(currentView);
            currentView = null;
        }
        while (pending.hasNext()) {
            SpotXAd ad = pending.next();
            currentView = createView(ad);
            // Ads without a usable creative get no view and are skipped by the loop.
            if (currentView != null) {
                // Fills the whole container.
                container.addView(currentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Marks the view visible, then loads, then plays, in that order.
                currentView.setAdVisible(true);
                currentView.load();
                currentView.play();
                return;
            }
            // If the notifier calls back into onAdError here, currentView is null, so onAdEnded
            // does nothing and the loop is not entered twice.
            adGroup.notifier.onAdError(ad, new Error("No supported media file"));
        }
        // Also reached at once for an empty group, or when every ad is skipped.
        adGroup.notifier.onGroupFinished();
    }

    private SpotXAdView createView(SpotXAd ad) {
        Creative creative = friend.getVastAd(ad).getFirstCreative();
        if (creative == null) {
            return null;
        }
        // mp4 is checked first, so a creative that has both an mp4 and a JavaScript file plays as
        // a video.
        if (creative.mediaFiles.containsKey("video/mp4")) {
            return new VideoAdView(container.getContext(), ad, adGroup);
        }
        if (creative.mediaFiles.containsKey("application/javascript")) {
            return new VPAIDAdView(container.getContext(), ad, adGroup);
        }
        return null;
    }

    private void onAdEnded(SpotXAd ad) {
        // Ignores events from an ad that is no longer on screen, so a late callback from an
        // earlier ad cannot skip the current one.
        if (currentView != null && currentView.ad == ad) {
            showNext();
        }
    }

    @Override
    public void onGroupStarted() {
    }

    @Override
    public void onAdStarted(SpotXAd ad) {
    }

    @Override
    public void onAdProgress(SpotXAd ad, int position) {
    }

    @Override
    public void onAdError(SpotXAd ad, Error error) {
        onAdEnded(ad);
    }

    @Override
    public void onGroupFinished() {
        // Unregisters once the group ends, so later group events no longer reach this controller.
        adGroup.unregisterObserver(this);
    }

    @Override
    public void onAdCompleted(SpotXAd ad) {
        onAdEnded(ad);
    }

    @Override
    public void onAdStopped(SpotXAd ad) {
        onAdEnded(ad);
    }

    @Override
    public void onAdSkipped(SpotXAd ad) {
        onAdEnded(ad);
    }
}
