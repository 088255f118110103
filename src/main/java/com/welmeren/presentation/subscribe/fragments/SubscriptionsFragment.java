/*
 * Lists the in-app products from the SubscriptionsViewModel requested for the host activity. On
 * each model emission it fills the product list, shows the first product's disclaimer and the
 * background image, and points the terms and privacy links at the model's URLs. When the user
 * selects a product, it passes the view model's subscriptions listener and the product id to
 * IAPManager with request code 44. The host activity's onActivityResult forwards RESULT_OK results
 * for that code to IAPUtils.
 */
package com.welmeren.presentation.subscribe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eggheadgames.inapppayments.IAPManager;
import com.littledot.timeline.R;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.utils.glide.GlideApp;
import com.welmeren.presentation.base.BaseFragment;
import com.welmeren.presentation.subscribe.SubscriptionsActivityComponent;
import com.welmeren.presentation.subscribe.SubscriptionsViewModel;
import com.welmeren.presentation.subscribe.widgets.InAppProductsRecyclerView;
import com.welmeren.presentation.subscribe.widgets.SubscribeLinksView;
import com.welmeren.utils.HandsetUtils;

public class SubscriptionsFragment extends BaseFragment implements InAppProductsRecyclerView.OnSubscriptionSelectedListener{
    private SubscriptionsViewModel viewModel;
    @BindView(R.id.inAppProductsRecyclerV) InAppProductsRecyclerView productsRecyclerV;
    @BindView(R.id.tv_disclaimer) TextView tvDisclaimer;
    @BindView(R.id.iv_bg) ImageView ivBg;
    @BindView(R.id.subscribe_links_view) SubscribeLinksView subscribeLinksUi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same lookup as in the info fragment: the host activity must supply a
        // SubscriptionsActivityComponent through DaggerUtils.
        viewModel = SSViewModelUtils.getViewModelForActivity(SubscriptionsViewModel.class,
                DaggerUtils.getComponent(getActivity(), SubscriptionsActivityComponent.class),
                getActivity());

        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getSubscribeUiModelLiveData().observe(this, (subscribeModel) -> {
            productsRecyclerV.setData(subscribeModel.inAppProducts());
            // The disclaimer is taken from the first product only, so the product list must not be
            // empty when a model is emitted.
            tvDisclaimer.setText(subscribeModel.inAppProducts().get(0).getDisclaimer());
            GlideApp.with(this).load(subscribeModel.keyImages().getIapBackground()).into(ivBg);
            // Link type 1 opens the terms URL and type 2 the privacy URL, and other types are
            // ignored; the listener is replaced on each emission.
            subscribeLinksUi.setOnLinkClickListener((linkType) -> {
                switch (linkType) {
                    case 1:
                        HandsetUtils.openUrl(getContext(), subscribeModel.links().getTermsLink());
                        break;

                    case 2:
                        HandsetUtils.openUrl(getContext(), subscribeModel.links().getPrivacyLink());
                        break;
                }
            });
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = bindViews(inflater.inflate(R.layout.fragment_subscriptions, container, false));
        // The fragment itself receives selections through onSubscriptionSelected, which gets the
        // chosen product id.
        productsRecyclerV.setOnSubscriptionSelectedListener(this);
        return view;
    }

    @Override
    public void onSubscriptionSelected(String subscriptionId) {
        // The view model's listener is passed first, then the activity, the product id and request
        // code 44, which matches the case in SubscriptionsActivity.onActivityResult that forwards
        // RESULT_OK results to IAPUtils.
        IAPManager.a(viewModel.getSubscriptionsListener());
        IAPManager.a(getActivity(), subscriptionId, 44);
    }
}
