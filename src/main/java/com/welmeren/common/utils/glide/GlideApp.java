/*
 * Returns Glide's RequestManager for a Context or a support Fragment, cast to GlideRequests. The
 * cast throws if Glide returns another manager type.
 */
package com.welmeren.common.utils.glide;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideApp {

  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests)Glide.with(fragment);
  }

}
