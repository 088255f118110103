/*
 * Binds LoginFragment's views and click handlers after the base fragment binding, and undoes both
 * on unbind. The version text is looked up as optional and may stay null; the email, password,
 * forgot-password and register views are required. Each clickable view is kept in a field so
 * unbind can detach its listener.
 */
package com.welmeren.presentation.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.littledot.timeline.R;
import com.welmeren.presentation.base.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginFragment target;

  private View forgotPasswordView;
  private View registerView;
  private View loginBtnView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: versionTextV stays null when the layout has no such view.
    target.versionTextV = Utils.findOptionalViewAsType(source, R.id.versionTextV, "field 'versionTextV'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.forgotPasswordBtn, "field 'forgotPasswordBtn' and method 'onForgotPasswordClick'");
    target.forgotPasswordBtn = Utils.castView(view, R.id.forgotPasswordBtn, "field 'forgotPasswordBtn'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onRegisterBtnClick'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterBtnClick();
      }
    });
    // The login button gets only a click handler, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginBtnClicked'");
    loginBtnView = view;
    // Each handler extends DebouncingOnClickListener, so a rapid repeat click can be dropped
    // instead of calling the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTextV = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.forgotPasswordBtn = null;
    target.registerBtn = null;

    // Listeners are removed so the views no longer hold the anonymous handlers that reference the
    // fragment.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    // Base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
