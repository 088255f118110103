/*
 * Binds LogoutFragment's views. The constructor finds the username text view and sends clicks on
 * the logout button to onLogoutBtnClick through a debouncing listener. unbind undoes both and then
 * lets the base class unbind.
 */
package com.welmeren.presentation.logout;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.littledot.timeline.R;
import com.welmeren.presentation.base.BaseFragment_ViewBinding;

public class LogoutFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LogoutFragment target;

  private View logoutBtnView;

  public LogoutFragment_ViewBinding(final LogoutFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView.
    target.userNameTextV = Utils.findRequiredViewAsType(source, R.id.usernameTextV, "field 'userNameTextV'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'onLogoutBtnClick'");
    logoutBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run the
    // logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTextV = null;

    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;

    super.unbind();
  }
}
