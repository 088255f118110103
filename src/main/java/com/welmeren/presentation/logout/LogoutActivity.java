/*
 * Hosts the logout screen: initViews builds its component from the application-wide AppComponent,
 * fragments reach it through getComponent, and when the fragment reports a logout the activity
 * finishes with RESULT_OK for whoever started it.
 */
package com.welmeren.presentation.logout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.presentation.base.BaseActivity;

public class LogoutActivity extends BaseActivity
        implements  DaggerUtils.HasComponent, LogoutFragment.LogoutListener {

    private LogoutActivityComponent activityComponent;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LogoutActivity.class);
        // request code checked by the caller's onActivityResult
        activity.startActivityForResult(intent, 9907);
    }

    @Override
    public Object getComponent() {
        // Returns null until initViews has assigned the component.
        return getActivityComponent();
    }

    @Override
    public void initViews() {
        activityComponent = DaggerLogoutActivityComponent.builder()
                .setAppComponent(SSApplication.getAppComponent(this))
                .build();
    }

    @Override
    public void onLogout() {
        // RESULT_OK is set before finish so the caller's onActivityResult, which needs RESULT_OK
        // with request code 9907, refreshes its auth status.
        setResult(RESULT_OK);
        finish();
    }

    public LogoutActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        setActionBarTitle(getString(R.string.logout));
    }
}
