/*
 * A VideoView subclass that adds nothing of its own. With only the Context constructor, it can be
 * created in code but not inflated from layout XML.
 */
package com.brarevio.internal.videoview;

import android.content.Context;
import android.widget.VideoView;

/**
 * The video view that plays a video ad.
 */
public class SPXVideoView extends VideoView {

    public SPXVideoView(Context context) {
        super(context);
    }
}
