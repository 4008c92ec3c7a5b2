/*
 * Wires MotpActivity's layout views to its fields and routes clicks on three buttons to its
 * onClick through debouncing listeners. The constructor performs every lookup and keeps each
 * clickable view. unbind may be called at most once; it reverses every assignment, nulling the
 * activity's fields and detaching the listeners.
 */
package com.cytaro.cytaro_app.motp;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class MotpActivity_ViewBinding implements Unbinder {
  private MotpActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set here.
   */
  private View unbindAccountView;
  private View backToLoginView;
  private View refreshView;

  public MotpActivity_ViewBinding(final MotpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_unbind_the_acc, "field 'btnUnbindTheAcc' and method 'onClick'");
    target.btnUnbindTheAcc = Utils.castView(view, R.id.btn_unbind_the_acc, "field 'btnUnbindTheAcc'", Button.class);
    unbindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_login, "field 'btnBackToLogin' and method 'onClick'");
    target.btnBackToLogin = Utils.castView(view, R.id.btn_back_to_login, "field 'btnBackToLogin'", Button.class);
    backToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.pbMotp = Utils.findRequiredViewAsType(source, R.id.pb_motp, "field 'pbMotp'", ProgressBar.class);
    target.tvMotpCode = Utils.findRequiredViewAsType(source, R.id.tv_motp_code, "field 'tvMotpCode'", TextView.class);
    target.tvRefreshing = Utils.findRequiredViewAsType(source, R.id.tv_refreshing, "field 'tvRefreshing'", TextView.class);
    // The refresh button has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MotpActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MotpActivity's view fields are null, which its null checks guard against.
    target.btnUnbindTheAcc = null;
    target.btnBackToLogin = null;
    target.pbMotp = null;
    target.tvMotpCode = null;
    target.tvRefreshing = null;

    unbindAccountView.setOnClickListener(null);
    unbindAccountView = null;
    backToLoginView.setOnClickListener(null);
    backToLoginView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
