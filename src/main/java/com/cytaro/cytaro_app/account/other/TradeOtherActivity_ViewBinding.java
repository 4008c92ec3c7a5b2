/*
 * Links TradeOtherActivity's @BindView fields and its @OnClick handler to views under a given
 * root. The constructor looks up each id, casts it to the field's type and stores it on the
 * activity, then wires the next button to onClick. unbind() reverses this by nulling every field
 * and detaching the listener, and it may run only once. ButterKnife.bind(this) in the activity
 * creates this object by class-name convention.
 */
package com.cytaro.cytaro_app.account.other;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeOtherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind uses that to detect the repeat call.
   */
  private TradeOtherActivity target;

  /**
   * Kept only so unbind can remove the click listener from this button.
   */
  private View viewBtnNextMemberInfo;

  public TradeOtherActivity_ViewBinding(final TradeOtherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view is not of the requested class, with the quoted field name in the message. So every id
    // here must exist in the bound layout.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rbPayEarly = Utils.findRequiredViewAsType(source, R.id.rb_pay_early, "field 'rbPayEarly'", RadioButton.class);
    target.rbPayLate = Utils.findRequiredViewAsType(source, R.id.rb_pay_late, "field 'rbPayLate'", RadioButton.class);
    target.tvPayLate = Utils.findRequiredViewAsType(source, R.id.tv_pay_late, "field 'tvPayLate'", TextView.class);
    target.tvPayPause = Utils.findRequiredViewAsType(source, R.id.tv_pay_pause, "field 'tvPayPause'", TextView.class);
    target.rbItemNoGive = Utils.findRequiredViewAsType(source, R.id.rb_item_no_give, "field 'rbItemNoGive'", RadioButton.class);
    target.rbItemBad = Utils.findRequiredViewAsType(source, R.id.rb_item_bad, "field 'rbItemBad'", RadioButton.class);
    target.rbItemWrong = Utils.findRequiredViewAsType(source, R.id.rb_item_wrong, "field 'rbItemWrong'", RadioButton.class);
    target.rbItemNotRequire = Utils.findRequiredViewAsType(source, R.id.rb_item_not_require, "field 'rbItemNotRequire'", RadioButton.class);
    target.rbItemOther = Utils.findRequiredViewAsType(source, R.id.rb_item_other, "field 'rbItemOther'", RadioButton.class);
    target.rgLateReason = Utils.findRequiredViewAsType(source, R.id.rg_late_reason, "field 'rgLateReason'", RadioGroup.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.rbPayPause = Utils.findRequiredViewAsType(source, R.id.rb_pay_pause, "field 'rbPayPause'", RadioButton.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
    target.rbPayNormal = Utils.findRequiredViewAsType(source, R.id.rb_pay_normal, "field 'rbPayNormal'", RadioButton.class);
    target.rbItemNoGive2 = Utils.findRequiredViewAsType(source, R.id.rb_item_no_give2, "field 'rbItemNoGive2'", RadioButton.class);
    target.rbItemBad2 = Utils.findRequiredViewAsType(source, R.id.rb_item_bad2, "field 'rbItemBad2'", RadioButton.class);
    target.rbItemWrong2 = Utils.findRequiredViewAsType(source, R.id.rb_item_wrong2, "field 'rbItemWrong2'", RadioButton.class);
    target.rbItemNotRequire2 = Utils.findRequiredViewAsType(source, R.id.rb_item_not_require2, "field 'rbItemNotRequire2'", RadioButton.class);
    target.rbItemOther2 = Utils.findRequiredViewAsType(source, R.id.rb_item_other2, "field 'rbItemOther2'", RadioButton.class);
    target.rgLateReason2 = Utils.findRequiredViewAsType(source, R.id.rg_late_reason2, "field 'rgLateReason2'", RadioGroup.class);
    target.editReason2 = Utils.findRequiredViewAsType(source, R.id.edit_reason2, "field 'editReason2'", EditText.class);
    target.rbPayStopToEarly = Utils.findRequiredViewAsType(source, R.id.rb_pay_stop_to_early, "field 'rbPayStopToEarly'", RadioButton.class);
    // The quoted method name is used only in the error message if the button is missing.
    view = Utils.findRequiredView(source, R.id.btn_next_memberInfo, "method 'onClick'");
    viewBtnNextMemberInfo = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a very fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is cleared before the fields, so a second call hits the null check and throws. After
   * this, any code that touches the activity's view fields gets a NullPointerException.
   */
  @Override
  public void unbind() {
    TradeOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.rbPayEarly = null;
    target.rbPayLate = null;
    target.tvPayLate = null;
    target.tvPayPause = null;
    target.rbItemNoGive = null;
    target.rbItemBad = null;
    target.rbItemWrong = null;
    target.rbItemNotRequire = null;
    target.rbItemOther = null;
    target.rgLateReason = null;
    target.editReason = null;
    target.rbPayPause = null;
    target.rgPayType = null;
    target.rbPayNormal = null;
    target.rbItemNoGive2 = null;
    target.rbItemBad2 = null;
    target.rbItemWrong2 = null;
    target.rbItemNotRequire2 = null;
    target.rbItemOther2 = null;
    target.rgLateReason2 = null;
    target.editReason2 = null;
    target.rbPayStopToEarly = null;

    // Removing the listener drops the button's hold on the anonymous listener, which keeps a
    // reference to target.
    viewBtnNextMemberInfo.setOnClickListener(null);
    viewBtnNextMemberInfo = null;
  }
}
