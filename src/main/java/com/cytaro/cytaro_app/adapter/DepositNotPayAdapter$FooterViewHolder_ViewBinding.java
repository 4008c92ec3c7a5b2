/*
 * Attaches the trade footer's text view and reads its two message strings from the view's
 * resources, then releases the view on unbind.
 */
package com.cytaro.cytaro_app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class DepositNotPayAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private DepositNotPayAdapter.FooterViewHolder target;

  public DepositNotPayAdapter$FooterViewHolder_ViewBinding(
      DepositNotPayAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The strings are resolved through the inflated view's context, so they follow that context's
    // current configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bottom = res.getString(R.string.trade_footer_text);
    target.noData = res.getString(R.string.trade_footer_no_data_text);
  }

  @Override
  public void unbind() {
    DepositNotPayAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is cleared, so the two strings stay on the holder after unbind.
    target.tvText = null;
  }
}
