/*
 * Hosts a video ad. It creates a video player view as its content, then a controller that drives
 * that player and calls back through the View methods here. Playback calls pass straight to the
 * controller, while mute changes go to both the base view and the controller.
 */
package com.brarevio.internal.videoview;

import android.content.Context;
import android.widget.VideoView;

import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;
import com.brarevio.v3.view.SpotXAdView;

public class VideoAdView extends SpotXAdView implements VideoAdViewController.View {

    private final VideoView videoView;
    private final VideoAdViewController controller;


    public VideoAdView(Context context, SpotXAd ad, SpotXAdGroup adGroup) {

        super(context, ad, adGroup);

        // initialize our video view
        videoView = new SPXVideoView(context);
        // The player must be set before the controller is built, because the controller's
        // constructor reads it to attach its listeners.
        setContentView(videoView);

        // initialize ad controller
        controller = new VideoAdViewController(ad, adGroup, this);

    }


    @Override
    public void setMuted(boolean muted) {

        super.setMuted(muted);
        controller.setMuted(muted);

    }


    @Override
    public void load() {

        // load the ad's video
        controller.load();

        // reapply the group's mute state
        setMuted(adGroup.muted);

    }


    @Override
    public void play() {
        controller.play();
    }


    @Override
    public void pause() {
        controller.pause();
    }


    @Override
    public void stop() {
        controller.stop();
    }


    @Override
    public void clear() {
        // Only detaches child views; the controller is not told.
        removeAllViews();
    }


    @Override
    public VideoView getVideoView() {
        return videoView;
    }


    @Override
    public void setCloseButtonVisible(boolean visible) {
        showCloseButton(visible);
    }


    @Override
    public void setMuteButtonVisible(boolean visible) {
        showMuteButton(visible);
    }

}
