/*
 * Wires a cash card row holder to its layout and later releases it. The constructor looks up five
 * views by id and stores them on the holder, and unbind clears them, which it can do only once.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class CashUsedAdapter$CashViewHolder_ViewBinding implements Unbinder {
  private CashUsedAdapter.CashViewHolder target;

  public CashUsedAdapter$CashViewHolder_ViewBinding(CashUsedAdapter.CashViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error message.
    target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tvSerialNo'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgUse = Utils.findRequiredViewAsType(source, R.id.img_use, "field 'imgUse'", ImageView.class);
  }

  @Override
  public void unbind() {
    CashUsedAdapter.CashViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNo = null;
    target.tvAmount = null;
    target.tvDateType = null;
    target.tvDate = null;
    target.imgUse = null;
  }
}
