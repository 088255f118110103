/*
 * Base controller that decides when the close button of an ad view appears, driven by playback
 * callbacks from the ad group it registers with. A close button appears either once progress
 * reaches the configured skippable time, or when a one-second timer has counted down a fallback
 * period while playback is active. Start and play resume the countdown, pause halts it, and error,
 * completion or stop cancel the timer for good.
 */
package com.brarevio.internal.controllers;

import com.brarevio.internal.util.SPXLog;
import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AdController implements SpotXAdGroup.Observer {

  private static final String LOG_TAG = AdController.class.getSimpleName();
  protected SpotXAd ad;
  protected SpotXAdGroup adGroup;
  protected View view;
  protected SpotXAd.Friend friend = SpotXAd.getFriend(this);
  Timer timer;
  /**
   * Skip offset in milliseconds; any negative value turns off the progress-based close button.
   */
  private int skippableTimeMs = -1;
  private boolean countdownActive = false;
  private int remainingSeconds = 0;

  public AdController(SpotXAd ad, SpotXAdGroup adGroup, View view) {
    this.ad = ad;
    this.adGroup = adGroup;
    this.view = view;

    String tmp = adGroup.getContext().getSettings().getString("skippableTime", Integer.toString(skippableTimeMs));

    try {
      // The setting is in seconds, e.g. "5" gives 5000. The default "-1" gives -1000, and text
      // that cannot be parsed leaves -1.
      skippableTimeMs = Integer.parseInt(tmp) * 1000;
    }
    catch(Exception e) {
      SPXLog.info(LOG_TAG, "AdController::Exception::"+e.getMessage());
    }


    this.adGroup.registerObserver(this);

    startTimer();
  }


  private void startTimer() {
    // The countdown is 1.75 times the ad duration, rounded up, e.g. 30 seconds gives 53 ticks.
    this.remainingSeconds = (int)Math.ceil(ad.duration * 1.75);

    this.timer = new Timer();
    // Ticks every second from construction, but the count drops only while the countdown is
    // active, so paused time does not count.
    this.timer.scheduleAtFixedRate(new TimerTask() {

      @Override
      public void run() {
        if (countdownActive) {
          remainingSeconds--;

          if ( remainingSeconds <= 0) {
            releaseTimer();
            view.setCloseButtonVisible(true);
          }
        }

      } // end run()

    }, 0, 1000);
  }

  private void releaseTimer() {
    countdownActive = false;

    if (this.timer != null) {
      this.timer.cancel();
      this.timer = null;
    }

  }

  private void resumeCountdown()  { this.countdownActive = true; }
  private void pauseCountdown()  { this.countdownActive = false; }

  @Override public void onGroupStarted() { }
  @Override public void onAdStarted(SpotXAd ad) {

    this.view.setCloseButtonVisible(false);

    resumeCountdown();
  }

  @Override
  public void onAdProgress(SpotXAd ad, int progress) {
    // E.g. with a skip offset of 5000, the first progress of 5000 or more shows the button.
    if (skippableTimeMs >= 0 && progress >= skippableTimeMs)
      view.setCloseButtonVisible(true);
  }

  @Override
  public void onAdError(SpotXAd ad, Error error) {
    releaseTimer();
  }
  @Override public void onGroupFinished() { }
  @Override
  public void onAdCompleted(SpotXAd ad) {
    releaseTimer();
  }
  public void load() { }
  @Override public void onAdStopped(SpotXAd ad) {
    releaseTimer();
  }
  public void play() {
    resumeCountdown();
  }
  @Override public void onAdSkipped(SpotXAd ad) { }
  public void pause() { pauseCountdown(); }
  public void stop() { }

  public interface View  {
    void setCloseButtonVisible(boolean visible);

    public void setMuteButtonVisible(boolean visible);
  }
}
