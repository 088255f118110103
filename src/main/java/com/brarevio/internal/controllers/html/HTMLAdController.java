/*
 * Controller for ads drawn in a WebView. It sets up the view so page script can run and media can
 * play without a tap, and it starts a view-tracking library unless a feature toggle turns it off.
 * Code outside the page reaches page script only through evaluateScript, which posts to the main
 * thread and uses the best route the API level offers. The lifecycle overrides simply defer to the
 * base countdown and close-button logic.
 */
package com.brarevio.internal.controllers.html;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.moat.analytics.mobile.spotx.MoatFactory;
import com.moat.analytics.mobile.spotx.WebAdTracker;
import com.brarevio.internal.controllers.AdController;
import com.brarevio.internal.settings.FeatureToggles;
import com.brarevio.internal.util.SPXLog;
import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class HTMLAdController extends AdController {

  private static final String LOG_TAG = HTMLAdController.class.getSimpleName();
  protected final View view;
  private PollingJavascriptEvaluator evaluator;
  private WebAdTracker moatTracker;

  public HTMLAdController(SpotXAd ad, SpotXAdGroup adGroup, View view) {
    super(ad, adGroup, view);

    this.view = view;
    WebView webView = this.view.getWebView();

    configureWebView(webView);

	  FeatureToggles featureToggles = new FeatureToggles(adGroup.getContext());

	  // The toggle defaults to true, so tracking runs unless the setting turns it off.
	  if(featureToggles.getToggle("feature_toggles.moat", true)) {
		  //Moat tracker setup
		  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			  // Assumes the WebView was built with an Activity context; the cast fails for any
			  // other context.
			  MoatFactory factory = MoatFactory.create((Activity) webView.getContext());
			  if(factory != null) {
				  moatTracker = factory.createWebAdTracker(webView);
				  if(moatTracker != null) {
					  moatTracker.startTracking();
				  } else {
					  SPXLog.warn(LOG_TAG, "Error creating MOAT WebAdTracker");
				  }
			  } else {
				  SPXLog.warn(LOG_TAG, "Error creating MOAT Factory");
			  }
		  }
	  }
  }


  /**
   * Must run after this.view is set, because the polling evaluator reads the WebView from it
   * during its constructor.
   */
  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  private void configureWebView(WebView webview) {

    webview.setHorizontalScrollBarEnabled(false);
    webview.setVerticalScrollBarEnabled(false);

    webview.getSettings().setJavaScriptEnabled(true);
    webview.getSettings().setBuiltInZoomControls(false);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    // Without evaluateJavascript (API < 19) scripts are queued and polled from the page. Below API
    // 17 an exposed object is open to reflection from page script, so scripts are loaded as URLs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      evaluator = new PollingJavascriptEvaluator();
      webview.addJavascriptInterface(evaluator, "PollingJavascriptEvaluator");
    }

  }

  @Override public void onGroupStarted() {
    super.onGroupStarted();
  }

  @Override public void onAdStarted(SpotXAd ad) {
    super.onAdStarted(ad);
  }

  @Override
  public void onAdProgress(SpotXAd ad, int progress) {
    super.onAdProgress(ad, progress);
  }

  @Override
  public void onAdError(SpotXAd ad, Error error) {
    super.onAdError(ad, error);
  }

  public void evaluateScript(final String script) {
    // WebView calls belong on the main thread, so the script is posted there whatever thread the
    // caller is on.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        WebView webView = view.getWebView();

        if (webView != null) {
          // API 19 and up evaluate directly, API 17 to 18 queue for the polling page script, and
          // older devices load the script as a javascript: URL.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
          } else if (evaluator != null) {
            evaluator.enqueue(script);
          } else {
            webView.loadUrl("javascript:" + script);
          }
        }
      }
    });
  }

  @Override public void onGroupFinished() {
    super.onGroupFinished();
  }

  @Override public void onAdCompleted(SpotXAd ad) {
    super.onAdCompleted(ad);
  }

  @Override public void load() {
    super.load();
  }

  @Override public void onAdStopped(SpotXAd ad) {
    super.onAdStopped(ad);
  }

  @Override public void play() {
    super.play();}

  @Override public void onAdSkipped(SpotXAd ad) {
    super.onAdSkipped(ad);
  }

  @Override public void pause() {
    super.pause();
  }

  @Override public void stop() {
    super.stop();
  }

  public interface View extends AdController.View {
    public boolean isAdVisible();
    public WebView getWebView();
  }

  /**
   * Bridges to pages that cannot be handed script directly: Java queues scripts, and the page
   * pulls them through the exposed poll method.
   */
  private class PollingJavascriptEvaluator {

    /**
     * A concurrent queue, since scripts are added on the main thread while bridge calls from the
     * page arrive on another thread.
     */
    private final Queue<String> pendingScripts = new ConcurrentLinkedQueue<String>();

    public PollingJavascriptEvaluator() {
      // Repeatedly evaluate scripts in the queue. Note that this function is *never* torn down. :^)
      view.getWebView().loadUrl("javascript:(function(){ setInterval(function() { var js; while (js=PollingJavascriptEvaluator.poll()) eval(js); }, 500); })();");
    }

    /**
     * Returns null when the queue is empty, which ends the page-side loop until the next 500 ms
     * tick.
     */
    @JavascriptInterface public String poll() {
      return pendingScripts.poll();
    }

    public void enqueue(String script) {
      pendingScripts.add(script);
    }
  }

}
