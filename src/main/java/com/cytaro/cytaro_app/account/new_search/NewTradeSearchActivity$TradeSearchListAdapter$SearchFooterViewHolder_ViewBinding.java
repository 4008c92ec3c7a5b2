/*
 * Wires a search footer holder to its row the same way as the date footer: the same required text
 * view id and bottom string resource are bound, and unbind releases the view reference exactly
 * once.
 */
package com.cytaro.cytaro_app.account.new_search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class NewTradeSearchActivity$TradeSearchListAdapter$SearchFooterViewHolder_ViewBinding implements Unbinder {
  private NewTradeSearchActivity.TradeSearchListAdapter.SearchFooterViewHolder target;

  public NewTradeSearchActivity$TradeSearchListAdapter$SearchFooterViewHolder_ViewBinding(NewTradeSearchActivity.TradeSearchListAdapter.SearchFooterViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // Loaded from the row view's context; unbind keeps it because only view references need
    // clearing.
    target.bottom = source.getContext().getResources().getString(R.string.trade_footer_text);
  }

  @Override
  public void unbind() {
    NewTradeSearchActivity.TradeSearchListAdapter.SearchFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
