/*
 * A container that slides a content child open and closed when a handle child is tapped. The
 * constructor reads the collapsed height, the animation duration and the ids of both children from
 * styled attributes. onFinishInflate finds those children, clamps the content to the collapsed
 * height and hooks the handle to PanelToggler. Each measure pass records the content's natural
 * height, which PanelToggler animates to or from while rotating the icon and notifying the
 * listener.
 */
package com.welmeren.presentation.sections.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.welmeren.R;

public class ExpandablePanelView extends ConstraintLayout {
    private View handleView;
    private ImageView expandIcon;
    private View contentView;
    private final int handleResId;
    private final int contentResId;
    private boolean expanded = false;
    private int collapsedHeight = 0;
    /**
     * The natural content height, refreshed on every onMeasure; it is the target when expanding.
     */
    private int contentHeight = 0;
    private int animationDuration = 0;
    /**
     * A no-op listener by default, so onClick can call it without a null check.
     */
    private OnExpandListener expandListener = new DefaultOnExpandListener();

    public ExpandablePanelView(Context context) {
        this(context, null);
    }

    public ExpandablePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandablePanelView, 0, 0);

        // The collapsed height defaults to 0 and the duration to 500 ms when the attributes are
        // absent.
        collapsedHeight = (int) typedArray.getDimension(1, 0);

        animationDuration = typedArray.getInteger(0, 500);

        int handleId = typedArray.getResourceId(3, 0);
        // A resource id of 0 means the attribute was not set, so construction fails unless both
        // child ids are given.
        if (handleId == 0) {
            throw new IllegalArgumentException(
                    "The handle attribute is required and must refer "
                            + "to a valid child.");
        }

        int contentId = typedArray.getResourceId(2, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException(
                    "The content attribute is required and must refer to a valid child.");
        }

        handleResId = handleId;
        contentResId = contentId;
        typedArray.recycle();
    }

    private class PanelToggler implements OnClickListener {
        private void rotateIconDown() {
            RotateAnimation anim = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(animationDuration);
            // Fill-after keeps the icon at its end angle once the animation finishes, instead of
            // snapping back.
            anim.setFillEnabled(true);
            anim.setFillAfter(true);
            anim.setInterpolator(new LinearInterpolator());
            expandIcon.startAnimation(anim);
        }

        private void rotateIconUp() {
            RotateAnimation anim = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(animationDuration);
            anim.setFillEnabled(true);
            anim.setFillAfter(true);
            anim.setInterpolator(new LinearInterpolator());
            expandIcon.startAnimation(anim);
        }

        @Override
        public void onClick(View v) {
            Animation a;
            // Branches on the state before this tap: an open panel animates from the content
            // height down to the collapsed height, and a closed one the reverse. The listener is
            // told before the animation starts.
            if (expanded) {
                a = new ExpandAnimation(contentHeight, collapsedHeight);
                expandListener.onCollapse(handleView, contentView);
                rotateIconUp();
            } else {
                a = new ExpandAnimation(collapsedHeight, contentHeight);
                expandListener.onExpand(handleView, contentView);
                rotateIconDown();
            }

            a.setDuration(animationDuration);
            contentView.startAnimation(a);
            // Flipped only after the animation starts, so the branch above reads the state from
            // before this tap.
            expanded = !expanded;
        }
    }

    private class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int heightDelta;

        public ExpandAnimation(int startHeight, int endHeight) {
            this.startHeight = startHeight;
            heightDelta = endHeight - startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            // Height is linear in interpolatedTime; for example, from 100 to 400 px the delta is
            // 300, so at 0.5 the content is 100 + 150 = 250 px.
            lp.height = (int) (startHeight + heightDelta * interpolatedTime);
            contentView.setLayoutParams(lp);
        }

        @Override
        public boolean willChangeBounds() {
            // Declares that this animation changes the content's bounds, not just how it is drawn.
            return true;
        }
    }

    private class DefaultOnExpandListener implements OnExpandListener {
        @Override
        public void onExpand(View handle, View content) {
        }

        @Override
        public void onCollapse(View handle, View content) {
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        expandIcon = findViewById(com.littledot.timeline.R.id.expandIv);
        handleView = findViewById(handleResId);
        if (handleView == null) {
            throw new IllegalArgumentException(
                    "The handle attribute is must refer to an existing child.");
        }

        contentView = findViewById(contentResId);
        if (contentView == null) {
            throw new IllegalArgumentException(
                    "The content attribute must refer to an existing child.");
        }

        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // The content starts collapsed, matching expanded being false.
        lp.height = collapsedHeight;
        contentView.setLayoutParams(lp);
        handleView.setOnClickListener(new PanelToggler());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height spec of 0 is UNSPECIFIED, so the content reports its full natural height rather
        // than its current animated one.
        contentView.measure(widthMeasureSpec, 0);
        contentHeight = contentView.getMeasuredHeight();

        // When the content already fits, for example 80 px of content with a collapsed height of
        // 100 px, there is nothing to reveal and the handle is hidden.
        if (contentHeight < collapsedHeight) {
            handleView.setVisibility(GONE);
        } else {
            handleView.setVisibility(VISIBLE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setCollapsedHeight(int collapsedHeight) {
        this.collapsedHeight = collapsedHeight;
    }

    public void setOnExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    /**
     * An interface for listening to change in the expanded/collapsed state
     * of an ExpandablePanel.
     */
    public interface OnExpandListener {

        void onExpand(View handle, View content);

        void onCollapse(View handle, View content);
    }

}
