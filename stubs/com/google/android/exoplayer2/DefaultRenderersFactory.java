/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): builds the default renderers.
 */
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Only keeps the context; unlike ExoPlayer's, it builds no renderers.
 */
public class DefaultRenderersFactory implements RenderersFactory {
    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
