/*
 * Binds ConStorePaymentFragment's four status image views by id in the constructor and nulls them
 * in unbind; there are no click handlers.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class ConStorePaymentFragment_ViewBinding implements Unbinder {
  private ConStorePaymentFragment target;

  public ConStorePaymentFragment_ViewBinding(ConStorePaymentFragment target, View source) {
    this.target = target;

    target.imgStatus1 = Utils.findRequiredViewAsType(source, R.id.img_status_1, "field 'imgStatus1'", ImageView.class);
    target.imgStatus2 = Utils.findRequiredViewAsType(source, R.id.img_status_2, "field 'imgStatus2'", ImageView.class);
    target.imgStatus3 = Utils.findRequiredViewAsType(source, R.id.img_status_3, "field 'imgStatus3'", ImageView.class);
    target.imgStatus4 = Utils.findRequiredViewAsType(source, R.id.img_status_4, "field 'imgStatus4'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConStorePaymentFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus1 = null;
    target.imgStatus2 = null;
    target.imgStatus3 = null;
    target.imgStatus4 = null;
  }
}
