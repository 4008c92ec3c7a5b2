/*
 * Attaches the footer holder's single text view from its layout by id, and clears it on unbind,
 * which may run only once.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class CashUsedAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CashUsedAdapter.FooterViewHolder target;

  public CashUsedAdapter$FooterViewHolder_ViewBinding(CashUsedAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    CashUsedAdapter.FooterViewHolder target = this.target;
    // Because target is cleared first, any later unbind call hits the already-cleared exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
