/*
 * Binds and unbinds the eight text view fields of MemberInfoActivity. The constructor looks up
 * each id under the given source view, checks that it is a TextView, and writes it into the
 * activity's package-visible field. unbind clears those fields and the target, and a second unbind
 * throws.
 */
package com.cytaro.cytaro_app.member_center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  private MemberInfoActivity target;

  public MemberInfoActivity_ViewBinding(MemberInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or is not a
    // TextView, so the layout must hold all eight ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // This guard makes unbind one-shot: target is cleared just below, so a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's setter null checks exist to cope with these cleared fields.
    target.tvName = null;
    target.tvMemberNo = null;
    target.tvAccount = null;
    target.tvIdentity = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvLevel = null;
    target.tvAddress = null;
  }
}
