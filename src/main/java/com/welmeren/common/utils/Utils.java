/*
 * Static helpers for error messages, network and screen state, running services, MD5 hex digests,
 * image Url cleanup, store links and version text. Version text flows from getAppVersion through
 * getVersionString into buildDebugInfo, and isOnline feeds getErrorMessage.
 */
package com.welmeren.common.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.PowerManager;

import com.welmeren.common.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.data.exceptions.GeoBlockException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Utils {

  /**
   * For GeoBlockException this returns 0, not a resource id, so callers must treat 0 as no
   * message. For any other error the message depends on connectivity, not on the error itself.
   */
  public static int getErrorMessage(Context context, Throwable error) {
    if (error instanceof GeoBlockException) {
      return 0;
    }
    return isOnline(context) ? R.string.unknown_error : R.string.offline_message;
  }

  public static String getLanguage() {
    return Locale.getDefault().getLanguage();
  }

  public static String buildDebugInfo(Context context, String userId, String country) {
    return userId
        + "\n"
        + context.getResources().getString(R.string.settings_country_code, country)
        + "\n"
        + getVersionString(context);
  }

  public static String nullToEmpty(final String value) {
    return value == null ? "" : value;
  }

  public static boolean isOnline(Context context) {
    return isNetworkConnected(context);
  }

  /**
   * Compares fully-qualified class names against every running service the ActivityManager
   * reports. A missing manager yields false.
   */
  public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (manager != null) {
      for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.getName().equals(service.service.getClassName())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * s must be non-null, and getBytes uses the platform default charset. Each byte is masked to
   * 0..255 and OR'd with 0x100, so toHexString gives three digits and substring(1, 3) keeps the
   * last two: byte 0x0A becomes 0x10A, "10a", then "0a", keeping the leading zero. Returns "" if
   * MD5 is unavailable.
   */
  public static String md5(String s) {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(s.getBytes());
      byte messageDigest[] = digest.digest();

      StringBuilder hexString = new StringBuilder();
      for (byte aMessageDigest : messageDigest)
        hexString.append(Integer.toHexString(aMessageDigest & 0xff | 0x100).substring(1, 3));
      return hexString.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }

  @TargetApi(21)
  public static boolean isScreenOn(Context context) {
    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    // When Versions.isInteractiveSupported is true this uses isInteractive, otherwise isScreenOn.
    // A missing PowerManager yields false.
    return powerManager != null && (Versions.isInteractiveSupported() ? powerManager.isInteractive() : powerManager.isScreenOn());
  }

  /**
   * Removes width params such as those WLUrlLoader appends. "a?width=300&b=1" becomes "a?&b=1" and
   * then "a?b=1"; "a?x=1&width=300" becomes "a?x=1"; "a?width=300" keeps a trailing "?".
   */
  public static String stripWidthParam(String url) {
    return url.replaceAll("&width=\\d*", "").replaceAll("\\?width=\\d*", "?").replace("?&", "?");
  }

  /**
   * Tries the native store Uri first and falls back to the web store Uri if no activity handles
   * it. An ActivityNotFoundException from the fallback is not caught.
   */
  public static void openStore(final Context context) {
    final String appPackageName = context.getPackageName();
    Uri uri = Uri.parse(context.getString(R.string.native_store_link, appPackageName));
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    } catch (android.content.ActivityNotFoundException anfe) {
      anfe.printStackTrace();
      Uri webUri = Uri.parse(context.getString(R.string.web_store_link, appPackageName));
      context.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
    }
  }


  public static String getVersionString(Context context) {
    return context.getResources().getString(R.string.version, getAppVersion(context));
  }

  /**
   * The copyright line with the version below it.
   */
  public static String formatCopyright(Context context, String copyright, String version) {
    return copyright + "\n" + context.getString(R.string.version, version);
  }

  public static String getAppVersion(Context context) {
    return SSApplication.getSSApplication(context).getVersionName(context);
  }

  /**
   * A null context, a missing ConnectivityManager or no active network all count as offline.
   */
  private static boolean isNetworkConnected(Context context) {
    if (context != null) {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager == null) {
        return false;
      }
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      return networkInfo != null && networkInfo.isConnected();
    }
    return false;
  }
}
