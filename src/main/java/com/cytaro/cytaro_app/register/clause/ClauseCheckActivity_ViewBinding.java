/*
 * Binds ClauseCheckActivity's view fields from a root view and wires the confirm button to the
 * activity's onClick. The constructor looks up every id through the required-view helpers, so a
 * missing view or a view of the wrong type fails binding rather than leaving a null field. unbind
 * reverses this by clearing every field and the click listener; it may run only once.
 */
package com.cytaro.cytaro_app.register.clause;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class ClauseCheckActivity_ViewBinding implements Unbinder {
  private ClauseCheckActivity target;

  /**
   * Kept separately because unbind nulls target.btnConfirm but still has to remove the listener
   * from the button.
   */
  private View btnConfirmView;

  public ClauseCheckActivity_ViewBinding(final ClauseCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chkAgree = Utils.findRequiredViewAsType(source, R.id.chk_agree, "field 'chkAgree'", CheckBox.class);
    target.tvMemberRule = Utils.findRequiredViewAsType(source, R.id.tv_member_rule, "field 'tvMemberRule'", TextView.class);
    target.tvPrivacyRule = Utils.findRequiredViewAsType(source, R.id.tv_privacy_rule, "field 'tvPrivacyRule'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", ImageButton.class);
    btnConfirmView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // call presenter.confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Bound as a plain View, so no cast or type check is done.
    target.viewLine = Utils.findRequiredView(source, R.id.view2, "field 'viewLine'");
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.tvPrivacyTitle = Utils.findRequiredViewAsType(source, R.id.tv_privacy_title, "field 'tvPrivacyTitle'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClauseCheckActivity target = this.target;
    // A second unbind throws instead of running on an activity whose fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.chkAgree = null;
    target.tvMemberRule = null;
    target.tvPrivacyRule = null;
    target.layoutProgress = null;
    target.btnConfirm = null;
    target.viewLine = null;
    target.tvMemberTitle = null;
    target.tvPrivacyTitle = null;
    target.layoutContent = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous class.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
