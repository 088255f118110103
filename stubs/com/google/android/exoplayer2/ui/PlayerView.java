/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the player's view. A renderer
 * draws nothing here: it shows the default artwork, and an overlay frame above it.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final ImageView artworkView;
    private final FrameLayout overlayFrameLayout;
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        artworkView = new ImageView(context);
        artworkView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(artworkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayFrameLayout = new FrameLayout(context);
        addView(overlayFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only stores the player; unlike ExoPlayer, no video surface or controls are attached to it.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Always shown here, while ExoPlayer shows default artwork only when nothing plays video.
     */
    public void setDefaultArtwork(Bitmap artwork) {
        artworkView.setImageBitmap(artwork);
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }
}
