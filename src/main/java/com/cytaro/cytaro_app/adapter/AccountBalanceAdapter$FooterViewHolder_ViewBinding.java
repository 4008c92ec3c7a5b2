/*
 * Binds the footer holder's single TextView and loads its two footer strings when the holder is
 * created. unbind clears only the view reference; the two strings stay on the holder because they
 * do not refer to the view.
 */
package com.cytaro.cytaro_app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class AccountBalanceAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private AccountBalanceAdapter.FooterViewHolder target;

  public AccountBalanceAdapter$FooterViewHolder_ViewBinding(AccountBalanceAdapter.FooterViewHolder target,
                                                                                                                  View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The strings are read through the source view's Context, so they come from that context's
    // resources rather than from a fixed copy.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bottom = res.getString(R.string.trade_footer_text);
    target.noData = res.getString(R.string.trade_footer_no_data_text);
  }

  @Override
  public void unbind() {
    AccountBalanceAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
