/*
 * Connects PaytaxCheckActivity's @BindView fields and its @OnClick handler to the views under a
 * source view, and undoes that in unbind. The constructor resolves each required view by id and
 * fails if one is missing or of the wrong type. It then routes both button clicks through
 * debouncing listeners to the activity's single onClick method. It keeps the two clicked views so
 * unbind can detach their listeners.
 */
package com.cytaro.cytaro_app.paytax.check;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaytaxCheckActivity_ViewBinding implements Unbinder {
  private PaytaxCheckActivity target;

  /**
   * Refresh-captcha button, kept so unbind can clear its listener; view2131296336 does the same
   * for the confirm button.
   */
  private View view2131296397;

  private View view2131296336;

  public PaytaxCheckActivity_ViewBinding(final PaytaxCheckActivity target, View source) {
    this.target = target;

    View view;
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditText.class);
    target.tvWarnningIdentity = Utils.findRequiredViewAsType(source, R.id.tv_warnning_identity, "field 'tvWarnningIdentity'", TextView.class);
    target.chkAgree = Utils.findRequiredViewAsType(source, R.id.chk_agree, "field 'chkAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh_check_code, "method 'onClick'");
    view2131296397 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after the
    // first, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaytaxCheckActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.imgCheck = null;
    target.editCheckCode = null;
    target.tvWarnningIdentity = null;
    target.chkAgree = null;

    // The listeners capture the activity, so removing them from the views releases that reference.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
