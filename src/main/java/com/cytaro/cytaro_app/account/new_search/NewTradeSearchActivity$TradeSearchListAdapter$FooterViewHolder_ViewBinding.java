/*
 * Wires a footer holder to its inflated row: the constructor looks up the required text view by id
 * and loads the bottom string, and unbind clears the view reference once, throwing on a second
 * call because the target is nulled first.
 */
package com.cytaro.cytaro_app.account.new_search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class NewTradeSearchActivity$TradeSearchListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private NewTradeSearchActivity.TradeSearchListAdapter.FooterViewHolder target;

  public NewTradeSearchActivity$TradeSearchListAdapter$FooterViewHolder_ViewBinding(NewTradeSearchActivity.TradeSearchListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // Read through the row's context resources; unbind leaves it alone since it is a plain string,
    // not a view.
    target.bottom = source.getContext().getResources().getString(R.string.trade_footer_text);
  }

  @Override
  public void unbind() {
    NewTradeSearchActivity.TradeSearchListAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
