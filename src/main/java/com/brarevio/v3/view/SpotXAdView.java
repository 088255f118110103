/*
 * A base FrameLayout for showing one ad. Subclasses supply the content through setContentView and
 * implement load, play, pause and stop. This class owns a close button that calls stop, a mute
 * button that toggles the muted flag and its label, and an adVisible flag. Both buttons start
 * hidden and can be shown from any thread, because visibility changes are posted to the main
 * looper. destroy runs clear, which does nothing here.
 */
package com.brarevio.v3.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

/**
 * Shows one ad: its content with a close button and a mute button over it.
 */
public abstract class SpotXAdView extends FrameLayout {

    protected final SpotXAd ad;
    protected final SpotXAdGroup adGroup;

    /**
     * Bound to the main looper, so posted work runs on the UI thread, where views may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Button closeButton;
    private final Button muteButton;
    private boolean muted;
    private boolean adVisible;

    public SpotXAdView(Context context, SpotXAd ad, SpotXAdGroup adGroup) {
        super(context);
        this.ad = ad;
        this.adGroup = adGroup;
        setBackgroundColor(Color.BLACK);

        closeButton = new Button(context);
        closeButton.setText("Close");
        // Hidden and taking no space until showCloseButton(true) is called.
        closeButton.setVisibility(GONE);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is handled by the subclass's stop.
                stop();
            }
        });
        // Placed in the top-end corner, which is the top right in left-to-right layouts.
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        muteButton = new Button(context);
        muteButton.setText("Mute");
        // Hidden until showMuteButton(true) is called.
        muteButton.setVisibility(GONE);
        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMuted(!muted);
            }
        });
        // Placed in the bottom-start corner.
        addView(muteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    /**
     * Puts the ad's content below the buttons.
     */
    protected void setContentView(View content) {
        // Index 0 puts the content first in drawing order, so the buttons added in the constructor
        // are drawn over it.
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * May be called from any thread.
     */
    public void showCloseButton(final boolean visible) {
        setVisibleOnMainThread(closeButton, visible);
    }

    /**
     * May be called from any thread.
     */
    public void showMuteButton(final boolean visible) {
        setVisibleOnMainThread(muteButton, visible);
    }

    private void setVisibleOnMainThread(final View view, final boolean visible) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(visible ? VISIBLE : GONE);
                if (visible) {
                    // bringToFront makes the button the last child, so it stays above any view
                    // added after it.
                    view.bringToFront();
                }
            }
        });
    }

    public void setMuted(boolean muted) {
        // Only the flag and the button label change here. The click handler reads the flag to
        // toggle it.
        this.muted = muted;
        muteButton.setText(muted ? "Unmute" : "Mute");
    }

    public boolean isAdVisible() {
        return adVisible;
    }

    /**
     * A plain flag; InlinePresentationController sets it to true before load.
     */
    public void setAdVisible(boolean visible) {
        adVisible = visible;
    }

    public abstract void load();

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public void clear() {
    }

    public void destroy() {
        // clear is empty here, so destroy does nothing unless a subclass overrides clear.
        clear();
    }
}
