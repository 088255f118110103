/*
 * Hosts the subscription flow. It builds a SubscriptionsActivityComponent, exposes it to its
 * fragments through getComponent, and uses a SubscriptionsViewModel that the fragments also
 * request. The info fragment's two callbacks either stack the product list fragment on top or
 * start login. Subscriptions load on every onStart. The activity finishes with RESULT_OK when the
 * view model reports a subscription change or when a RESULT_OK result arrives for request 1107,
 * while RESULT_OK results for request 44 go to IAPUtils.
 */
package com.welmeren.presentation.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.utils.IAPUtils;
import com.welmeren.presentation.base.BaseActivity;
import com.welmeren.presentation.login.LoginActivity;
import com.welmeren.presentation.subscribe.fragments.SubscriptionInfoFragment;
import com.welmeren.presentation.subscribe.fragments.SubscriptionsFragment;

public class SubscriptionsActivity extends BaseActivity implements DaggerUtils.HasComponent,
        SubscriptionInfoFragment.OnClickListener {

    private SubscriptionsActivityComponent activityComponent;
    private SubscriptionsViewModel viewModel;

    public static void start(Activity activity) {
        // The calling activity receives this screen's result under request code 33; RESULT_OK is
        // set before finishing after a subscription change or a matching activity result.
        activity.startActivityForResult(new Intent(activity, SubscriptionsActivity.class), 33);
    }

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    public void initViews() {
        // onCreate uses viewModel right after super.onCreate, and fragments fetch
        // activityComponent through getComponent, so initViews must have set both before then.
        activityComponent = DaggerSubscriptionsActivityComponent.builder()
                .setAppComponent(SSApplication.getAppComponent(this))
                .build();

        viewModel = SSViewModelUtils.getViewModelForActivity(SubscriptionsViewModel.class,
                activityComponent, this);
    }

    @Override
    public void onActionRequested() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each request adds a new SubscriptionsFragment to the container and pushes the
        // transaction onto the back stack, so Back pops it again; repeated requests stack further
        // copies.
        SubscriptionsFragment fragment = new SubscriptionsFragment();

        fragmentTransaction.add(R.id.subscriptionsFragmentContainer, fragment);
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    @Override
    public void onLoginRequested() {
        LoginActivity.start(this);
    }

    public SubscriptionsActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code, and so are request
        // codes not listed below.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 44:
                    // 44 is the request code that SubscriptionsFragment passes when a product is
                    // selected.
                    IAPUtils.handleActivityResult(requestCode, resultCode, data);
                    break;

                case 1107:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        setActionBarTitle(getString(R.string.action_bar_title_subscribe));

        // Any emission, whatever its value, ends the screen with RESULT_OK.
        viewModel.getSubscriptionChangedLiveData().observe(this, (success) -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the load runs in onStart, it repeats every time the screen comes back to the
        // foreground, not only at creation.
        viewModel.loadSubscriptions();
    }
}
