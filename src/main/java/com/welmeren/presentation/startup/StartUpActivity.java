package com.welmeren.presentation.startup;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.data.exceptions.GeoBlockException;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.presentation.startup.BaseStartActivity;
import com.welmeren.common.presentation.startup.BaseStartUpViewModel;
import com.welmeren.common.utils.Utils;
import com.welmeren.presentation.main.MainActivity;

public class StartUpActivity extends BaseStartActivity {

    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.tv_geo_block)
    TextView tvGeoBlock;

    private AlertDialog alertDialog;
    private StartUpViewModel viewModel;

    @Override
    public void initialize() {
        // A new start-up component is built from the application's AppComponent and passed with
        // the view model class and this activity; StartUpViewModel.inject later casts it back to
        // StartUpActivityComponent.
        viewModel = SSViewModelUtils.getViewModelForActivity(StartUpViewModel.class,
                DaggerStartUpActivityComponent
                        .builder()
                        .setAppComponent(SSApplication.getAppComponent(this))
                        .build(),
                this);
    }

    @Override
    protected Observer<Boolean> createLoadingObserver() {
        return (loading) -> {
            tvInfo.setText(getViewModel().getCopyrightText());
        };
    }

    @Override
    protected BaseStartUpViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Kept in a field so that createErrorObserver returns the same observer instance on every
     * call.
     */
    Observer<Throwable> errorObserver = new Observer<Throwable>() {

        @Override
        public void onChanged(final Throwable t) {
            // A geo-block error gets its own on-screen message and no retry is offered; every
            // other throwable goes to the retry dialog.
            if (t instanceof GeoBlockException) {
                showGeoBlock();
            } else {
                // Utils.getErrorMessage yields a string resource id, and showRetryDialog shows
                // nothing when that id is 0. Retry closes the dialog first and then asks the view
                // model to reload.
                showRetryDialog(Utils.getErrorMessage(StartUpActivity.this, t),
                        (d, w) -> {
                            dismissRetryDialog();
                            viewModel.reload();
                        });
            }
        }
    };

    @Override
    protected Observer<Throwable> createErrorObserver() {
        return errorObserver;
    }

    private void showRetryDialog(int messageResId, DialogInterface.OnClickListener clickListener) {
        if (messageResId != 0) {
            // The dialog is built on the first call and reused afterwards; later calls only show
            // it again, so the message and retry listener from the first call stay in place.
            if (alertDialog == null) {
                // setCancelable(false) means the user must pick a button; the negative button
                // leaves the app through exitApp.
                alertDialog = new AlertDialog.Builder(this)
                        .setMessage(messageResId)
                        .setCancelable(false)
                        .setNegativeButton(getResources().getString(R.string.close), (d, i) -> exitApp())
                        .setPositiveButton(getResources().getString(R.string.retry), clickListener)
                        .create();
            }
            alertDialog.show();
        }
    }

    private void showGeoBlock() {
        tvGeoBlock.setVisibility(View.VISIBLE);
        tvGeoBlock.setText(R.string.geo_check_failed);

        // The extra text fills the format string's arguments with the app version, the view
        // model's country code and its support email, in that order.
        tvInfo.setText(getResources().getString(R.string.geo_check_failed_extra,
                Utils.getAppVersion(this), viewModel.getCountryCode(),
                viewModel.getSupportEmail()));
    }

    private void exitApp() {
        // finish ends this activity, and moveTaskToBack(true) sends the whole task to the
        // background.
        finish();
        moveTaskToBack(true);
    }

    private void dismissRetryDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void proceed() {
        // Finishing right after starting the main screen removes the start-up screen from the back
        // stack.
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds activity_startup, whose tv_info and tv_geo_block views fill the two @BindView
        // fields.
        bindLayout(R.layout.activity_startup);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are reapplied each time the window regains focus because the system
        // can clear them while the bars are shown; IMMERSIVE_STICKY lets bars revealed by a swipe
        // hide again on their own.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
