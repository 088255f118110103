/*
 * Ad view that shows a VPAID ad in a WebView and acts as the view for the controller it creates.
 * Playback calls go to the controller, and close and mute buttons are shown when the controller
 * asks. After destroy the controller and WebView are gone and those calls do nothing.
 */
package com.brarevio.internal.controllers.html;

import android.content.Context;
import android.webkit.WebView;

import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;
import com.brarevio.v3.view.SpotXAdView;

public class VPAIDAdView extends SpotXAdView implements HTMLAdController.View {

  private static final String LOG_TAG = VPAIDAdView.class.getSimpleName();
  private WebView webView;

  private VPAIDAdController adController;

  public VPAIDAdView(Context context, SpotXAd ad, SpotXAdGroup adGroup) {
    super(context, ad, adGroup);

    // Must exist before the controller is built, because the controller's constructor sets up and
    // loads script into this WebView.
    this.webView = new WebView(context);

    adController = new VPAIDAdController(ad, adGroup, this);

    setContentView(this.webView);

    adController.load();
  }

  @Override
  public void setAdVisible(boolean visible) {
  }

  @Override public boolean isAdVisible()  { return super.isAdVisible(); }
  @Override public void load() { if (adController != null) adController.load(); }
  @Override public void play() { if (adController != null) adController.play(); }
  @Override public void pause() { if (adController != null) adController.pause(); }
  @Override public void stop() { if (adController != null) adController.stop(); }
  /**
   * Loading a blank page stops page script before the WebView is destroyed. The null WebView is
   * then skipped by queued script evaluation.
   */
  @Override public void destroy() {
    removeAllViews();
    if (this.webView != null) {
      this.webView.loadUrl("about:blank");
      this.webView.destroy();
      this.webView = null;
    }
    adController = null;
  }

  @Override public WebView getWebView() { return this.webView; }
  @Override public void setCloseButtonVisible(boolean b) { showCloseButton(b); }
  @Override public void setMuteButtonVisible(boolean b) { showMuteButton(b); }
}
