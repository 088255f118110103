/*
 * Hosts the login screen. It builds the Dagger component that its fragment looks up through
 * getComponent. When the fragment reports success, it returns RESULT_OK to the activity that
 * started it.
 */
package com.welmeren.presentation.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.presentation.base.BaseActivity;

public class LoginActivity extends BaseActivity implements DaggerUtils.HasComponent, LoginFragment.LoginListener {

    private LoginActivityComponent component;

    public static void start(Activity activity) {
        // Started for a result with request code 1107, so the caller's onActivityResult sees that
        // code together with RESULT_OK after a successful login.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1107);
    }

    @Override
    public Object getComponent() {
        // Returns null until initViews has built the component.
        return getActivityComponent();
    }

    @Override
    public void initViews() {
        component = DaggerLoginActivityComponent
                .builder()
                .appComponent(SSApplication.getAppComponent(this))
                .build();
    }

    @Override
    public void onLoginSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public LoginActivityComponent getActivityComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setActionBarTitle(getString(R.string.login));
    }
}
