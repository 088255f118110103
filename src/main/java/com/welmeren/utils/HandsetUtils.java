/*
 * Every launch goes through one private start helper, which catches a missing handler and shows a
 * short toast instead. Links, mail and sharing differ only in the intent they build.
 */
package com.welmeren.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import com.littledot.timeline.R;

/**
 * Helpers of the handset screens: login links, opening links, e-mail and sharing.
 */
public final class HandsetUtils {

    private HandsetUtils() {
    }

    /**
     * Shows a text view as a link.
     */
    public static void setUpTextView(TextView textView) {
        // The underline flag is ORed into the existing flags, so other paint flags stay set and
        // repeated calls change nothing.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Shows the login text as a link.
     */
    public static void applyLoginStyle(TextView textView) {
        setUpTextView(textView);
    }

    public static void openUri(Context context, String uri) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static void openUrl(Context context, String url) {
        openUri(context, url);
    }

    public static void sendEmail(Context context, String address) {
        // fromParts builds a mailto URI from the address, so SENDTO matches only apps that handle
        // mailto.
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)));
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // share_text is formatted with the app name and the store link, and the store link is
        // formatted with this package's name.
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text,
                context.getString(R.string.app_name), context.getString(R.string.web_store_link, context.getPackageName())));
        // The chooser is what gets started, so the system picker appears even when only one app
        // can take the share.
        start(context, Intent.createChooser(share, context.getString(R.string.share)));
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
    }
}
