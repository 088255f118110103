/*
 * Plays VPAID ads by loading an HTML shell that includes the VPAID host script and exposing a
 * bridge object named SpotXSDK to the page. Events the player reports through that bridge are
 * turned into ad group notifications, which the BeaconDumper registered here and the base
 * controller both receive. Play, pause and stop are forwarded to the page's vpaidPlayer only after
 * it has reported AdLoaded. load must run first, since it installs the bridge and the page.
 */
package com.brarevio.internal.controllers.html;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brarevio.internal.beacons.BeaconDumper;
import com.brarevio.internal.util.SPXLog;
import com.brarevio.internal.vast.Ad;
import com.brarevio.internal.vast.Creative;
import com.brarevio.internal.vast.MediaFile;
import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import java.util.Locale;

public class VPAIDAdController extends HTMLAdController {

  private static final String LOG_TAG = VPAIDAdController.class.getSimpleName();
  private Ad vastAd;
  /**
   * The %s takes the host script URL. If no vpaidPlayer exists five seconds after the page loads,
   * the page reports an AdError through the bridge.
   */
  private final String vpaidHtmlTemplate = "<html><head><script type='text/javascript' src='%s'></script><script type='text/javascript'>window.addEventListener('load', function(event) {window.setTimeout(function() { if (!window['vpaidPlayer']) { SpotXSDK.onVpaidEvent('AdError','NoSDK js Failed to Load.'); } }, 5000);});</script></head><body style='padding:0px;margin:0px;'></body></html>";
  private boolean skippable = false;


  /**
   * Reset by load and by stop; while false, play, pause and stop send nothing to the page.
   */
  private boolean adLoaded = false;

  public VPAIDAdController(SpotXAd ad, SpotXAdGroup adGroup, View view) {
    super(ad, adGroup, view);

    vastAd = friend.getVastAd(this.ad);

    // The VPAID media file URL stands in for the asset URI macro in this ad's tracking URLs.
    adGroup.registerObserver(new BeaconDumper(adGroup.getContext(), ad, findVpaidScriptUrl(vastAd)));
  }

  private String findVpaidScriptUrl(Ad vastAd) {
    String tmp = "";

    if (vastAd != null ) {
      Creative videoCreative = vastAd.getFirstCreative();
      if (videoCreative != null && !videoCreative.mediaFiles.isEmpty()) {
        // Only a media file keyed by the JavaScript MIME type counts; otherwise an empty string is
        // returned.
        MediaFile vpaidMediaFile = videoCreative.mediaFiles.get("application/javascript");
        if (vpaidMediaFile != null) {
          tmp = vpaidMediaFile.url;
        }
      }
    }

    return tmp;
  }

  private class VPAIDBridge {

    @JavascriptInterface public String getVPAIDAdParameters() {
      String tmp = "";

      if (vastAd != null) {
        Creative videoCreative = vastAd.getFirstCreative();

        if (videoCreative != null) {
          tmp = videoCreative.adParameters;
        }
      }

      return tmp;
    }

    @JavascriptInterface public String getVPAIDUrl() {
      return findVpaidScriptUrl(vastAd);
    }

    /**
     * Any exception while handling an event, e.g. a value that is not a number, is reported to the
     * ad group as an ad error.
     */
    @JavascriptInterface public void onVpaidEvent(String eventName, String eventValue) {
      SPXLog.verbose(LOG_TAG, "VPAID::Event::"+ eventName);

      try {
        switch (eventName) {
          case ("AdLoaded"):
            adLoaded = true;
            if (view.isAdVisible()) {
              play();
            }
            break;

          case ("AdRemainingTimeChange"):
            double remaining = Double.parseDouble(eventValue);
            if (remaining >= 0) {
              // E.g. duration 30 and 12.5 seconds remaining give progress 17500 ms.
              int fireTime = (int) ((vastAd.duration - remaining) * 1000);
              adGroup.notifier.onAdProgress(ad, fireTime);
            }
            break;

          case ("AdVolumeChange"):
            // For now just ignore this
            break;

          case ("AdStarted"):
            adGroup.notifier.onAdStarted(ad);
            break;

          case ("AdStopped"):
            // A stop before AdLoaded is not treated as a completed ad.
            if (adLoaded) {
              adGroup.notifier.onAdCompleted(ad);
            }
            break;

          case ("AdVideoMidpoint"):
            fireProgressBeacon(0.5, ad);
            break;

          case ("AdVideoFirstQuartile"):
            fireProgressBeacon(0.25, ad);
            break;

          case ("AdVideoThirdQuartile"):
            fireProgressBeacon(0.75, ad);
            break;

          case ("AdSkippableStateChange"):
            // An empty value leaves the skippable state as it was.
            if (!eventValue.isEmpty()) {
              skippable = Boolean.parseBoolean(eventValue);
            }
            break;

          case ("AdSkipped"):
            adGroup.notifier.onAdStopped(ad);
            break;

          case ("AdError"):
            String errorStr = "VPAID AdError";

            if (eventValue != null && !eventValue.isEmpty()) {
              errorStr +=  ":" + eventValue;
            }

            Error error = new Error(errorStr);
            adGroup.notifier.onAdError(ad, error);
            break;

          default:
            break;
        }
      }
      catch (Exception ex) {
        // Reported the same way as an AdError from the page, so observers run their error
        // handling.
        Error error = new Error("VAPID AdError (Internal Exception) : " + ex.getMessage());
        adGroup.notifier.onAdError(ad, error);
      }

    }



  }

  private void fireProgressBeacon(double percent, SpotXAd ad) {
    // Rounded up, e.g. a 30 second ad at 0.25 gives 7500 ms, which passes the progress threshold
    // of the matching quartile beacon.
    int fireTime = (int)Math.ceil(vastAd.duration * 1000.0 * percent);
    adGroup.notifier.onAdProgress(ad, fireTime);
  }

  @Override
  public void load() {
    super.load();

    adLoaded = false;

    String defaultSDKUrl =  "https://cdn.vpaid-host.example/vpaid/v1/vpaid_sdk.js";
    String vpaidScriptUrl =  adGroup.getContext().getSettings().getString("vpaid.vpaid_url", defaultSDKUrl);

    // An empty setting falls back to the built-in host script URL.
    if (vpaidScriptUrl.isEmpty()) {
      vpaidScriptUrl = defaultSDKUrl;
    }

    String html = String.format(Locale.ENGLISH, vpaidHtmlTemplate, vpaidScriptUrl);

    WebView webview = view.getWebView();
    // The name must match the SpotXSDK object that the template's script calls.
    webview.addJavascriptInterface(new VPAIDBridge(), "SpotXSDK");

    webview.loadData(html, "text/html", "utf-8");
  }

  @Override
  public void play() {
    super.play();

    if (adLoaded) {
      evaluateScript("(typeof vpaidPlayer != 'undefined') && vpaidPlayer.play();");
    }
  }

  @Override
  public void pause() {
    super.pause();

    if (adLoaded) {
      evaluateScript("(typeof vpaidPlayer != 'undefined') && vpaidPlayer.pause();");
    }
  }

  @Override
  public void stop() {
    super.stop();

    if (adLoaded) {
      // A skippable ad is skipped rather than stopped, so the player can report a skip.
      String stopVPAIDEvent = skippable ? "(typeof vpaidPlayer != 'undefined') && vpaidPlayer.skip();" : "(typeof vpaidPlayer != 'undefined') && vpaidPlayer.stop();";
      evaluateScript(stopVPAIDEvent);
      adLoaded = false;
    }
    // Observers always hear of the stop, even when nothing was sent to the page.
    adGroup.notifier.onAdStopped(ad);
  }

}
