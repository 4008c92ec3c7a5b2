/*
 * Connects a trade row holder to its inflated layout: the constructor resolves seven required
 * views by id, six text views and the status container, and unbind nulls each of them after
 * dropping the target.
 */
package com.cytaro.cytaro_app.account.new_search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class NewTradeSearchActivity$TradeSearchListAdapter$TradeSearchViewHolder_ViewBinding implements Unbinder {
  private NewTradeSearchActivity.TradeSearchListAdapter.TradeSearchViewHolder target;

  public NewTradeSearchActivity$TradeSearchListAdapter$TradeSearchViewHolder_ViewBinding(NewTradeSearchActivity.TradeSearchListAdapter.TradeSearchViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view is not
    // the stated type, naming the field in its message, so the layout and the holder must change
    // together.
    target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tv_item_amt, "field 'tvItemAmt'", TextView.class);
    target.tvTradeDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'tvTradeDate'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'tvItemStatus'", TextView.class);
    target.llItemStatus = Utils.findRequiredViewAsType(source, R.id.ll_item_status, "field 'llItemStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewTradeSearchActivity.TradeSearchListAdapter.TradeSearchViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a repeated call finds null and
    // throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTradeNumber = null;
    target.tvItemName = null;
    target.tvItemAmt = null;
    target.tvTradeDate = null;
    target.tvTradeType = null;
    target.tvItemStatus = null;
    target.llItemStatus = null;
  }
}
