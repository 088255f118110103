/*
 * Shows the signed-in user's name and a logout button. A click logs out through LogoutViewModel
 * and then tells the host activity through LogoutListener. The view model comes from the
 * activity's LogoutActivityComponent in onCreate, so the host has to supply that component and
 * also implement LogoutListener.
 */
package com.welmeren.presentation.logout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.littledot.timeline.R;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.presentation.base.BaseFragment;

public class LogoutFragment extends BaseFragment {

    private LogoutViewModel viewModel;
    private LogoutListener listener;
    @BindView(R.id.usernameTextV) TextView userNameTextV;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the view model from onCreate and the view bound in onCreateView, both of which run
        // before onActivityCreated.
        userNameTextV.setText(viewModel.getUserName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // LogoutListener.
        listener = (LogoutListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must already have built its LogoutActivityComponent when this
        // fragment's onCreate runs.
        viewModel = SSViewModelUtils.getViewModelForFragment(LogoutViewModel.class,
                DaggerUtils.getComponent(getActivity(), LogoutActivityComponent.class), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_logout, container, false);
        return bindViews(v);
    }

    @OnClick(R.id.logoutBtn)
    public void onLogoutBtnClick() {
        // Logout runs first, so the repository has logged out before the activity finishes with
        // RESULT_OK.
        viewModel.logout();
        listener.onLogout();
    }

    public interface LogoutListener {
        void onLogout();
    }
}
