/*
 * Collects email and password for login and reports the outcome to its host. onAttach captures the
 * host as a LoginListener. onActivityCreated obtains the LoginViewModel using the host's
 * LoginActivityComponent, pre-fills the saved email and starts observing. A login click hands
 * non-empty credentials to the view model, whose observed status and loading values drive the
 * loading state, an error toast or the success callback. Two further buttons open the
 * forgot-password and sign-up URIs that the view model supplies.
 */
package com.welmeren.presentation.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.littledot.timeline.R;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.utils.Utils;
import com.welmeren.presentation.base.BaseFragment;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.versionTextV)
    TextView versionTextV;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.forgotPasswordBtn)
    TextView forgotPasswordBtn;
    @BindView(R.id.registerBtn)
    Button registerBtn;

    /**
     * Set in onAttach from the host context, before any observer that calls it is registered.
     */
    protected LoginListener listener;
    private LoginViewModel viewModel;

    private void observeViewModel() {
        observeLoginStatus();
        observeLoading();
    }

    private void observeLoginStatus() {
        // On failure, the loading state is switched off before the status message is toasted, so
        // the form can be used again.
        viewModel.getAuthStatus().observe(this, status -> {
            if (status.isSuccess()) {
                listener.onLoginSuccess();
            }
            else {
                setLoading(false);
                Toast.makeText(getActivity(), status.getMessage(getContext()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void observeLoading() {
        viewModel.getLoading().observe(this, isLoading -> setLoading(isLoading));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The component comes from the host activity, so the host must already have built it when
        // this runs.
        viewModel = SSViewModelUtils.getViewModelForFragment(
                LoginViewModel.class,
                DaggerUtils.getComponent(getActivity(), LoginActivityComponent.class),
                this);
        emailEditText.setText(viewModel.getSavedEmail());
        // Moves the cursor to the end of the pre-filled email.
        emailEditText.setSelection(emailEditText.getText().length());

        observeViewModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement LoginListener fails here, with a message naming the
            // host class, instead of failing later when login succeeds.
            listener = (LoginListener) context;
        }
        catch (final ClassCastException e) {
            throw new ClassCastException(getActivity().getClass().getSimpleName() + " must implement " + LoginListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        return bindViews(view);
    }

    @OnClick(R.id.forgotPasswordBtn)
    public void onForgotPasswordClick() {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, viewModel.getForgotPasswordUri()));
    }

    @OnClick(R.id.btnLogin)
    public void onLoginBtnClicked() {
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();

        // If either field is empty, the click does nothing and no message is shown.
        if (!email.isEmpty() && !password.isEmpty()) {
            viewModel.login(email, password);
        }
    }

    @OnClick(R.id.registerBtn)
    public void onRegisterBtnClick() {
        try {
            // If no app can view the URI, startActivity throws ActivityNotFoundException, which is
            // turned into a short toast.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, viewModel.getRegisterUri()));
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No url provided", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        versionTextV.setText(Utils.getVersionString(getActivity()));
    }

    public interface LoginListener {
        void onLoginSuccess();
    }
}
