package com.brarevio.internal.videoview;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.widget.VideoView;

import com.moat.analytics.mobile.spotx.MoatAdEvent;
import com.moat.analytics.mobile.spotx.MoatAdEventType;
import com.moat.analytics.mobile.spotx.MoatFactory;
import com.moat.analytics.mobile.spotx.NativeVideoTracker;
import com.brarevio.internal.beacons.BeaconDumper;
import com.brarevio.internal.controllers.AdController;
import com.brarevio.internal.settings.FeatureToggles;
import com.brarevio.internal.util.Analytics;
import com.brarevio.internal.vast.Ad;
import com.brarevio.internal.vast.MediaFile;
import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Drives a VideoView for one VAST ad. It plays the first creative's mp4, reports start, progress,
 * completion, stop and errors through the group's notifier, and keeps the group's mute state
 * applied to the media player.
 */
public class VideoAdViewController extends AdController
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {

    private static final String logTag = VideoAdViewController.class.getSimpleName();


    interface View extends AdController.View {
        VideoView getVideoView();
    }
    protected final View view;


    private final SpotXAd.Friend friend = SpotXAd.getFriend(this);
    private final Ad vastAd;


    /**
     * Position in milliseconds where play() resumes. It starts at 0 and is set by pause().
     */
    private int savedPosition = 0;
    private boolean muteSupported;
    /**
     * Guards the started notification so it is sent only once.
     */
    private boolean startSent;
    private VideoTimeTracker timeTracker;
    private NativeVideoTracker moatTracker;
    /**
     * Set once the player is prepared or reports info, and cleared on completion, error or stop.
     * While it is null, setMuted only records the state.
     */
    private MediaPlayer mediaPlayer;
    private MediaFile mediaFile;


    public VideoAdViewController(SpotXAd ad, SpotXAdGroup adGroup, View view) {

        super(ad, adGroup, view);
        this.view = view;

        vastAd = friend.getVastAd(ad);
        startSent = false;

        // mute control is only offered on API 17 and newer
        muteSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

        // get the media file to use
        mediaFile = selectMediaFile();

        // initialize our view
        final VideoView videoView = view.getVideoView();
        // Each of these listeners clears itself on its first call, so prepare, completion and
        // error are each handled once per controller.
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);

        // playback info is used to reapply the mute state
        if (muteSupported)
            videoView.setOnInfoListener(this);

        // only show the mute button if muting is supported
        super.view.setMuteButtonVisible(muteSupported);

        // Track videos with Moat
        FeatureToggles featureToggles = new FeatureToggles(adGroup.getContext());
        // Moat tracking is on unless the toggle turns it off, and it also needs API 15 or newer.
        boolean moatEnabled = featureToggles.getToggle("feature_toggles.moat", true);
        if (moatEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // The video view must have been created with an Activity context; any other context
            // makes this cast throw.
            Activity context = (Activity) videoView.getContext();
            moatTracker = MoatFactory.create(context).createNativeVideoTracker("MOAT_PARTNER_CODE");
        }

        // track playback progress
        timeTracker = new VideoTimeTracker(videoView, this.adGroup, this.ad);

        // dump all incoming beacons
        this.adGroup.registerObserver(new BeaconDumper(adGroup.getContext(), this.ad, mediaFile.url));

    }


    /**
     * Only the first creative's "video/mp4" media file is considered. The constructor and load()
     * read its url, so it must be present.
     */
    private MediaFile selectMediaFile() {
        return vastAd.getFirstCreative().mediaFiles.get("video/mp4");
    }



    // AdController


    @Override
    public void onGroupStarted() {
        super.onGroupStarted();
    }


    @Override
    public void onAdStarted(SpotXAd ad) {
        super.onAdStarted(ad);
    }


    @Override
    public void onAdProgress(SpotXAd ad, int position) {
        super.onAdProgress(ad, position);
        // Start is reported on the first progress update that arrives while the video is actually
        // playing, and only once. A position of 0 qualifies.
        if (position >= 0 && view.getVideoView().isPlaying() && !startSent) {
            startSent = true;
            adGroup.notifier.onAdStarted(ad);
        }
    }


    @Override
    public void onAdError(SpotXAd ad, Error error) {
        super.onAdError(ad, error);
    }


    /**
     * The state goes onto the group even before a player exists, so onPrepared and onInfo can
     * apply it later.
     */
    public void setMuted(boolean muted) {

        // remember our last mute state so it can be reapplied after the view has been recreated
        if (adGroup != null)
            adGroup.muted = muted;

        // stop if we have nothing to work with
        if (mediaPlayer == null)
            return;

        if (muted) {
            // Volume is set on both channels: 0 silences, 1 is full player volume.
            mediaPlayer.setVolume(0.0f, 0.0f);
        } else {
            mediaPlayer.setVolume(1.0f, 1.0f);
        }

    }


    @Override
    public void onGroupFinished() {
        super.onGroupFinished();
    }


    @Override
    public void onAdCompleted(SpotXAd ad) {
        super.onAdCompleted(ad);
    }


    @Override
    public void load() {
        super.load();
        final VideoView videoView = view.getVideoView();
        videoView.setVideoPath(mediaFile.url);
    }


    @Override
    public void onAdStopped(SpotXAd ad) {
        super.onAdStopped(ad);
    }


    @Override
    public void play() {
        super.play();
        final VideoView videoView = view.getVideoView();
        // Does nothing while already playing, so repeated calls neither seek nor restart polling.
        if (!videoView.isPlaying()) {
            // Resumes where pause() left off; before any pause this is 0.
            videoView.seekTo(savedPosition);
            videoView.start();
            timeTracker.startPolling();
        }
    }


    @Override
    public void onAdSkipped(SpotXAd ad) {
        super.onAdSkipped(ad);
    }


    @Override
    public void pause() {
        super.pause();
        final VideoView videoView = view.getVideoView();
        if (videoView.isPlaying()) {
            // Saved before pausing so play() can seek back to it.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
            timeTracker.stopPolling();
        }
    }


    @Override
    public void stop() {
        super.stop();
        final VideoView videoView = view.getVideoView();
        videoView.stopPlayback();
        // stopPlayback releases the player, so later setMuted calls only update the group flag.
        this.mediaPlayer = null;
        // The notifier queues this to the main looper, so observers see the stop after this method
        // returns.
        adGroup.notifier.onAdStopped(ad);
        timeTracker.stopPolling();
    }



    // MediaPlayer listeners


    /**
     * Video completed playing.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        // stop listening for completion
        view.getVideoView().setOnCompletionListener(null);

        // finished playing our ad
        adGroup.notifier.onAdCompleted(ad);

        // stop the progress timer
        timeTracker.stopPolling();

        // With the player gone, later setMuted calls only update the group flag.
        this.mediaPlayer = null;

        // Track end of playback with Moat
        if (moatTracker != null) {
            MoatAdEvent event = new MoatAdEvent(MoatAdEventType.AD_EVT_COMPLETE);
            moatTracker.dispatchEvent(event);
        }

    }


    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

        // stop listening for errors
        view.getVideoView().setOnErrorListener(null);

        // For example, what=1 and extra=-1004 give "Error: 1--1004".
        Error error = new Error(String.format(Locale.ENGLISH, "Error: %d-%d", what, extra));
        adGroup.notifier.onAdError(ad, error);

        // stop the progress timer
        timeTracker.stopPolling();

        this.mediaPlayer = null;

        // Analytics receives this class's name and the error text.
        Map<String, String> params = new HashMap<>();
        params.put("dimension10", logTag);
        params.put("dimension9", error.getLocalizedMessage());

        Analytics.sendEvent(adGroup.getContext(), "error", params);

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;

    }


    /**
     * Keeps the media player and reapplies the mute state.
     */
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Any info event is used to capture the player and reapply mute, because setVolume needs
        // the player itself.
        this.mediaPlayer = mediaPlayer;
        setMuted(adGroup.muted);
        return true;
    }


    /**
     * Video is ready for playback.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        final VideoView videoView = view.getVideoView();
        // Prepared handling is removed from both the view and the player so it runs once.
        videoView.setOnPreparedListener(null);
        mediaPlayer.setOnPreparedListener(null);
        this.mediaPlayer = mediaPlayer;
        // The group's mute state is applied as soon as a player exists.
        setMuted(adGroup.muted);
        if (moatTracker != null) {
            HashMap<String, String> videoProperties = new HashMap<String, String>();
            // Moat gets the VAST ad id along with the player and the view.
            videoProperties.put("adid", vastAd.adId);
            moatTracker.trackVideoAd(videoProperties, mediaPlayer, videoView);
        }
    }


}
