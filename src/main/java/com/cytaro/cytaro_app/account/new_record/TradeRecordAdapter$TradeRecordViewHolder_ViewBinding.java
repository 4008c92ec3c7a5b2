/*
 * Looks up the seven views of a trade record row by id, stores them in the holder, and clears
 * those references again on unbind. One binding object serves one holder and can be unbound only
 * once.
 */
package com.cytaro.cytaro_app.account.new_record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeRecordAdapter$TradeRecordViewHolder_ViewBinding implements Unbinder {
  private TradeRecordAdapter.TradeRecordViewHolder target;

  public TradeRecordAdapter$TradeRecordViewHolder_ViewBinding(
      TradeRecordAdapter.TradeRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not of the
    // requested class. The item layout must therefore contain all seven ids with these widget
    // types.
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'tvItemStatus'", TextView.class);
    target.llItemStatus = Utils.findRequiredViewAsType(source, R.id.ll_item_status, "field 'llItemStatus'", LinearLayout.class);
    target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tv_item_amt, "field 'tvItemAmt'", TextView.class);
    target.tvTradeDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'tvTradeDate'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
  }

  @Override
  public void unbind() {
    TradeRecordAdapter.TradeRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes a repeated unbind hit the state check above
    // instead of running again.
    this.target = null;

    target.tvItemStatus = null;
    target.llItemStatus = null;
    target.tvTradeNumber = null;
    target.tvItemName = null;
    target.tvItemAmt = null;
    target.tvTradeDate = null;
    target.tvTradeType = null;
  }
}
