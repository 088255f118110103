/*
 * Base for fragments that share a progress bar and an error screen inflated on demand. Subclasses
 * bind their view through bindViews. setLoading shows the bar and blocks touches on the whole
 * window. showErrorView inflates the error stub on first use, then fills its image and texts
 * according to connectivity. The error views are cached until onDestroyView, and hiding the
 * fragment also hides the error screen.
 */
package com.welmeren.presentation.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.utils.Utils;

abstract public class BaseFragment extends Fragment {

    /**
     * Both views are optional: a layout may lack them, and then binding leaves these fields null.
     */
    @Nullable
    @BindView(R.id.stub_import)
    ViewStub viewStub;
    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private View errorView;
    private ImageView errorImage;
    private TextView errorTitle;
    private TextView errorSubtitle;

    private Unbinder unbinder;


    protected View bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected void setLoading(boolean loading) {
        // Needs an attached activity and, in the layout, the progress bar, because progressBar is
        // used without a null check.
        Window window = getActivity().getWindow();
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            // Block touches while loading
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressBar.setVisibility(View.GONE);
            // This must follow every loading call; otherwise the window keeps ignoring touches.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }
    }

    protected void showErrorView(boolean show) {
        if (show) {
            // A ViewStub can inflate only once, so the inflated view is kept and reused on later
            // calls.
            if (errorView == null) {
                if (viewStub != null) {
                    errorView = viewStub.inflate();
                }
            }
            // Without a stub in the layout, showing the error screen does nothing.
            if (errorView == null)
                return;

            // Child views are looked up once per inflated error view and then cached.
            if (errorImage == null)
                errorImage = errorView.findViewById(R.id.iv_error);

            if (errorTitle == null)
                errorTitle = errorView.findViewById(R.id.tv_error_title);

            if (errorSubtitle == null)
                errorSubtitle = errorView.findViewById(R.id.tv_error_subtitle);

            // The contents are refreshed on every show, so they follow the current connectivity.
            updateErrorViews(errorImage, errorTitle, errorSubtitle);
            errorView.setVisibility(View.VISIBLE);
        } else if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    private void updateErrorViews(ImageView errorImage, TextView errorTitle, TextView errorSubtitle) {
        FragmentActivity activity = getActivity();
        // A single connectivity check picks the image, title and subtitle together, either all
        // online or all offline.
        boolean online = Utils.isOnline(SSApplication.getSSApplication(activity));
        int errorRes = online ? R.drawable.ic_error_outline_white_200dp
                : R.drawable.ic_cloud_off_white_200dp;

        int titleRes = online ? R.string.online_error_title : R.string.offline_error_title;
        int subtitleRes = online ? R.string.online_error_subtitle : R.string.offline_error_subtitle;

        errorImage.setImageDrawable(ContextCompat.getDrawable(activity, errorRes));
        errorTitle.setText(titleRes);
        errorSubtitle.setText(subtitleRes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        // The error views belong to the destroyed view; a new view inflates its own.
        errorView = null;
        errorImage = null;
        errorTitle = null;
        errorSubtitle = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Only hiding is handled; showing the fragment again leaves the error screen hidden
            // until showErrorView(true) is called.
            showErrorView(false);
        }
    }
}
