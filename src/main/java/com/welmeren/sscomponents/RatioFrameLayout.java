/*
 * One measure spec is rewritten to EXACTLY before both specs reach FrameLayout, so the children
 * are measured inside the fixed box.
 */
package com.welmeren.sscomponents;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame that keeps an aspect ratio (height divided by width): one side is measured as usual and
 * the other follows it.
 */
public class RatioFrameLayout extends FrameLayout {

    /**
     * Zero until setRatio is called, and any value at or below zero leaves measuring unchanged.
     */
    private double ratio;
    private Mutate mutate = Mutate.HEIGHT;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    /**
     * requestLayout makes the new ratio take effect on the next measure pass.
     */
    public void setRatio(double ratio, Mutate mutate) {
        this.ratio = ratio;
        this.mutate = mutate;
        requestLayout();
    }

    public void setRatio(Ratio ratio, Mutate mutate) {
        setRatio(ratio.getValue(), mutate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            if (mutate == Mutate.HEIGHT) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Example: a width of 1080 at 0.5625 gives a height of 607, cut down from 607.5 by
                // the int cast.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // Example: a height of 720 at 0.5625 gives a width of 1280.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height / ratio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
