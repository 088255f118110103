/*
 * Sends the tracking URLs of one VAST ad as fire-and-forget network requests in response to the
 * playback callbacks it observes. Impression, start and creativeView URLs go out on ad start,
 * complete and skip URLs on the matching events, and error URLs once on the first error. Quartile
 * URLs wait in a time-ordered queue that progress callbacks drain. Each URL has its macros filled
 * in only when its request asks for the URL, so every send gets a fresh cache buster and
 * timestamp.
 */
package com.brarevio.internal.beacons;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;

import com.brarevio.internal.core.NetworkRequest;
import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.util.SPXLog;
import com.brarevio.internal.vast.Ad;
import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

public class BeaconDumper implements SpotXAdGroup.Observer {

  private static final String LOG_TAG = BeaconDumper.class.getSimpleName();
  private final SpotXAd ad;
  private final Ad vastAd;
  private final SPXContext context;
  private final SpotXAd.Friend friend = SpotXAd.getFriend(this);
  /**
   * Pairs of (fire time in milliseconds, URLs to send), kept in ascending time order so the queue
   * can be drained from its head.
   */
  private final Deque<Pair<Integer, Set<String>>> pendingBeacons;
  private final String assetUri;

  public BeaconDumper(SPXContext context, SpotXAd ad, String assetUri) {
    this(context, ad, assetUri, null, null);
  }

  public BeaconDumper(SPXContext context, SpotXAd ad, String assetUri, Ad vastAd,
      Deque<Pair<Integer, Set<String>>> queue) {
    this.context = context;
    this.ad = ad;
    // Either argument may be null; the ad's own VAST data and the standard quartile queue are then
    // used instead.
    this.vastAd = vastAd != null ? vastAd : friend.getVastAd(this.ad);
    this.assetUri = assetUri;
    // Must run after vastAd is assigned, because building the quartile queue reads the tracking
    // events from vastAd.
    this.pendingBeacons = queue != null ? queue : createQuartileBeacons();
  }

  private Pair<Integer, Set<String>> createQuartileBeacon(String key, double q) {
    // Fire time is the fraction of the duration in milliseconds, e.g. 0.25 of a 30 second ad gives
    // 7500. A missing event leaves a null set, which fireBeacons skips.
    return new Pair<>((int)(q * this.ad.duration * 1000), getTrackingEvents().get(key));
  }

  private Deque<Pair<Integer, Set<String>>> createQuartileBeacons() {
    Deque<Pair<Integer, Set<String>>> tmpList = new ArrayDeque<>();

    tmpList.add(createQuartileBeacon("firstQuartile", 0.25));
    tmpList.add(createQuartileBeacon("midpoint", 0.50));
    tmpList.add(createQuartileBeacon("thirdQuartile", 0.75));

    return tmpList;
  }

  @Override public void onGroupStarted() { }

  @Override public void onAdStarted(SpotXAd ad) {
    fireBeacons(vastAd.impressions);
    fireBeacons(getTrackingEvents().get("start"));
    fireBeacons(getTrackingEvents().get("creativeView"));
  }

  @Override
  public void onAdProgress(SpotXAd ad, int progress) {
    // A single progress jump past several thresholds fires all of them in order, e.g. progress
    // 16000 on a 30 second ad sends the first quartile and the midpoint. Each pair is removed, so
    // none fires twice.
    while (!pendingBeacons.isEmpty() && pendingBeacons.peek().first <= progress) {
      fireBeacons(pendingBeacons.poll().second);
    }
  }

  @Override
  public void onAdError(SpotXAd ad, Error error) {
    fireBeacons(vastAd.errors);

    // clear the error beacons once they have been fired
    vastAd.errors.clear();
  }

  protected void log(String message) {
    SPXLog.error(LOG_TAG, message);
  }

  protected void fireBeacons(Set<String> beacons) {
    if (beacons != null) {
      for (String beacon : beacons) {
        context.getRequestQueue().add(new BeaconRequest(context, beacon));
        log("Beacon Fired: " + beacon);
      }
    }
  }

  /**
   * Replaces the three known macros wherever they appear and leaves any other bracketed text
   * unchanged.
   */
  protected String expandMacros(String url) {

    if (url.contains("[CACHEBUSTING]")) {
      int r = new Random().nextInt(100000000);
      // Zero-padded to eight digits, so 42 becomes "00000042".
      url = url.replace("[CACHEBUSTING]", String.format("%08d", r));
    }

    if (url.contains("[ASSETURI]")) {
      url = url.replace("[ASSETURI]", assetUri);
    }

    if (url.contains("[TIMESTAMP]")) {
      TimeZone tz = TimeZone.getTimeZone("UTC");
      // UTC time with the zone written as an offset, e.g. "+0000".
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
      df.setTimeZone(tz);
      String now = df.format(new Date());
      url = url.replace("[TIMESTAMP]", now);
    }

    return url;
  }

  @Override public void onGroupFinished() { }

  @Override public void onAdCompleted(SpotXAd ad) {
    fireBeacons(getTrackingEvents().get("complete"));
  }

  protected Map<String, Set<String>> getTrackingEvents() {
    if (vastAd.getFirstCreative() != null ) {
      return vastAd.getFirstCreative().trackingEvents;
    }
    else {
      // A fresh empty map, so every lookup returns null and no beacon fires when the ad has no
      // creative.
      return new ArrayMap<String, Set<String>>();
    }
  }

  @Override public void onAdStopped(SpotXAd ad) { }

  @Override public void onAdSkipped(SpotXAd ad) {
    fireBeacons(getTrackingEvents().get("skip"));
  }

  /**
   * The response body is never read; parsing returns only the HTTP status code.
   */
  class BeaconRequest extends NetworkRequest {

    private final String tag = BeaconRequest.class.getSimpleName();
    protected String url;

    public BeaconRequest(SPXContext context, String url) {
      super(context);

      this.url = url;
    }

    @Override protected void prepare() {
      // noop
    }

    @Override protected void configure(HttpURLConnection connection) throws IOException {
      // noop
    }

    protected Integer readResponseCode(HttpURLConnection connection) throws IOException {
      return connection.getResponseCode();
    }

    /**
     * Expansion happens here rather than at construction, so the cache buster and timestamp
     * reflect when the request is sent.
     */
    @Override protected String getUrl() {
      return expandMacros(url);
    }

    @Override protected Object parseResponse(HttpURLConnection connection) throws IOException {
      return readResponseCode(connection);
    }

  }
}
