/*
 * Shows the subscription introduction: price, background image, bullet points, disclaimer, and
 * terms and privacy links, all filled from a SubscriptionsViewModel requested for the host
 * activity. The host must implement OnClickListener, and the two buttons forward to it. Content
 * views are hidden when the view is created and are revealed once the view model's loading flag
 * turns false.
 */
package com.welmeren.presentation.subscribe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.littledot.timeline.R;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.presentation.models.SubscribeUiModel;
import com.welmeren.common.utils.glide.GlideApp;
import com.welmeren.presentation.base.BaseFragment;
import com.welmeren.presentation.subscribe.SubscriptionsActivityComponent;
import com.welmeren.presentation.subscribe.SubscriptionsViewModel;
import com.welmeren.presentation.subscribe.widgets.SubscribeBulletsRecyclerView;
import com.welmeren.presentation.subscribe.widgets.SubscribeLinksView;
import com.welmeren.utils.HandsetUtils;

public class SubscriptionInfoFragment extends BaseFragment {
    private SubscriptionsViewModel viewModel;
    @BindView(R.id.tvPrice) TextView tvPrice;
    @BindView(R.id.btnNavigate) Button btnNavigate;
    @BindView(R.id.subscribeBulletsView)
    SubscribeBulletsRecyclerView subscribeBulletsView;
    @BindView(R.id.btnLogin) TextView btnLogin;
    @BindView(R.id.ivBg) ImageView ivBg;
    @BindView(R.id.tvDisclaimer) TextView tvDisclaimer;
    @BindView(R.id.subscribe_links_view) SubscribeLinksView subscribeLinksView;
    private OnClickListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Casting in onAttach makes a host without OnClickListener fail at attach time, with a
        // message naming the host class and this fragment instead of a bare cast error.
        try {
            this.listener = (OnClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    getActivity().getClass().getSimpleName()
                            + " must implement "
                            + SubscriptionInfoFragment.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is requested for the host activity, using the component fetched through
        // DaggerUtils, so the host must provide a SubscriptionsActivityComponent.
        viewModel = SSViewModelUtils.getViewModelForActivity(SubscriptionsViewModel.class,
                DaggerUtils.getComponent(getActivity(), SubscriptionsActivityComponent.class),
                getActivity());
        // Observers are registered in onCreate, before onCreateView binds the views, yet their
        // bodies use those views; this works because LiveData delivers values only once the
        // fragment owner is started.
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getSubscribeUiModelLiveData().observe(this, (SubscribeUiModel  subscribeUiModel) -> {
            // The price label is built from the view model's Android plan code, not from the
            // emitted model.
            tvPrice.setText(getString(R.string.subscribe_intro_price_label, viewModel.getAndroidPlanCode()));
            GlideApp.with(this).load(subscribeUiModel.keyImages().getIapBackground()).into(ivBg);
            btnNavigate.setText(subscribeUiModel.initialIapPage().getSubscribeButton());
            subscribeBulletsView.setData(subscribeUiModel.initialIapPage().getUpsellPoints());
            tvDisclaimer.setText(subscribeUiModel.initialIapPage().getDisclaimer());
            // The link listener is replaced on each emission, so clicks open the URLs of the
            // latest model: type 1 opens the terms link, type 2 the privacy link, and any other
            // type does nothing.
            subscribeLinksView.setOnLinkClickListener((linkType) -> {
                switch (linkType) {
                    case 1:
                        HandsetUtils.openUrl(getContext(), subscribeUiModel.links().getTermsLink());
                        break;

                    case 2:
                        HandsetUtils.openUrl(getContext(), subscribeUiModel.links().getPrivacyLink());
                        break;
                }
            });
        });
        viewModel.getLoading().observe(this, (loading) -> {
            // setLoading receives every value, while the content reveal below runs only for false.
            setLoading(loading);
            if (!loading) {
                // content stays visible once loading has finished
                setContentVisibility(View.VISIBLE);
            }
        });
    };

    /**
     * subscribeBulletsView and ivBg are not in this list, so they stay visible while the other
     * views are hidden.
     */
    private void setContentVisibility(int visibility) {
        tvPrice.setVisibility(visibility);
        btnNavigate.setVisibility(visibility);
        btnLogin.setVisibility(visibility);
        tvDisclaimer.setVisibility(visibility);
        subscribeLinksView.setViewsVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = bindViews(inflater.inflate(R.layout.fragment_subscribe_intro, container, false));
        // Content starts as GONE right after binding, so the half-filled views do not show before
        // the first loading=false emission.
        HandsetUtils.applyLoginStyle(btnLogin);
        setContentVisibility(View.GONE);

        return view;
    }

    @OnClick(R.id.btnNavigate)
    public void onActionClicked() {
        // Forwards to the host that onAttach stored as listener.
        listener.onActionRequested();
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClicked() {
        listener.onLoginRequested();
    }

    /**
     * Callbacks the host activity must implement; SubscriptionsActivity does.
     */
    public interface OnClickListener {
        void onActionRequested();
        void onLoginRequested();
    }
}
