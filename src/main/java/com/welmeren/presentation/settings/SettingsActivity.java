/*
 * Hosts the settings screen and owns its injector. initViews builds the settings component from
 * the app component, and fragments reach it through getComponent. Results from activities started
 * here are passed on to every attached fragment, so the settings list can refresh its login entry.
 */
package com.welmeren.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.presentation.base.BaseActivity;

public class SettingsActivity extends BaseActivity implements DaggerUtils.HasComponent {

    @Override
    public Object getComponent() {
        // Returns null until initViews has assigned the component.
        return getSettingsComponent();
    }

    @Override
    public void initViews() {
        component = DaggerSettingsActivityComponent.builder()
                .appComponent(SSApplication.getAppComponent(this))
                .build();
    }

    SettingsActivityComponent component;

    public SettingsActivityComponent getSettingsComponent() { return component; }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Login and logout are started for a result from this activity; the settings fragment follows
     * their result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment the support manager holds gets the result, whatever the request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        setActionBarTitle(getString(R.string.action_bar_title_settings));
    }
}
