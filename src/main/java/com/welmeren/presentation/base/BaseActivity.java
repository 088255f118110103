/*
 * Base for the app's activities. It sets the screen orientation from a tablet flag, then runs the
 * subclass's initViews. It binds views with ButterKnife when a subclass asks and releases them on
 * destroy, and it turns the action bar's home button into back navigation.
 */
package com.welmeren.presentation.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.littledot.timeline.R;

abstract public class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tablet flag comes from a boolean resource, so it can differ by device configuration;
        // the orientation is requested before creation and before initViews runs.
        applyOrientation(getResources().getBoolean(R.bool.is_tablet));
        super.onCreate(savedInstanceState);
        initViews();
    }

    protected void setContentAndBind(int layoutId) {
        setContentView(layoutId);
        // The unbinder is kept so onDestroy can release the bindings; it stays null if a subclass
        // never calls this method, hence the null check there.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    protected void setActionBarTitle(String title) {
        // Needs an action bar, because getSupportActionBar returns null when the activity has
        // none.
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(title);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayUseLogoEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(true);
    }

    protected void applyOrientation(boolean isTablet) {
        // Tablets get landscape in either direction by sensor; other devices are fixed to
        // portrait.
        setRequestedOrientation(isTablet ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button acts as back, and the result still comes from the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
