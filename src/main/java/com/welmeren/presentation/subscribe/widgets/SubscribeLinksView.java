/*
 * Inflates two link labels into this LinearLayout, sets their texts from string resources, and
 * reports taps to one listener as link number 1 or 2. The view is its own click handler: onClick
 * maps the tapped view's id to a number and forwards it.
 */
package com.welmeren.presentation.subscribe.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.littledot.timeline.R;

public class SubscribeLinksView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tvLink1)
    TextView tvLink1;
    @BindView(R.id.tvLink2)
    TextView tvLink2;

    private OnLinkClickListener linkClickListener;

    public interface OnLinkClickListener {
        void onLinkClick(int linkNumber);
    }

    public SubscribeLinksView(Context context) {
        super(context);
        init();
    }

    public SubscribeLinksView(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    private void init() {
        // With this view as the root, the layout's views become its children, and ButterKnife then
        // finds the two labels among them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_subscribe_links_ui, this);
        ButterKnife.bind(this, view);

        tvLink1.setText(getResources().getString(R.string.subscriptions_link_terms));
        tvLink2.setText(getResources().getString(R.string.subscriptions_link_privacy));

        tvLink1.setOnClickListener(this);
        tvLink2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int linkNumber = 0;
        // tvLink1 gives 1 and tvLink2 gives 2; any other id returns without calling the listener,
        // so 0 is never sent.
        switch (v.getId()) {
            case R.id.tvLink1:
                linkNumber = 1;
                break;
            case R.id.tvLink2:
                linkNumber = 2;
                break;
            default:
                return;
        }
        // A listener must be set through setOnLinkClickListener before a label is tapped, because
        // it is called without a null check.
        linkClickListener.onLinkClick(linkNumber);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to both labels together.
     */
    public void setViewsVisibility(int visibility) {
        tvLink1.setVisibility(visibility);
        tvLink2.setVisibility(visibility);
    }
}
