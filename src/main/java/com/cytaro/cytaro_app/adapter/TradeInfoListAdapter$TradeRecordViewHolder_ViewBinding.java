/*
 * Binds the trade-record holder of TradeInfoListAdapter. It looks up the name, money, date, time
 * and type text views in the row and assigns them to the holder. Unbinding nulls all five fields
 * and may happen only once.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeInfoListAdapter$TradeRecordViewHolder_ViewBinding implements Unbinder {
  private TradeInfoListAdapter.TradeRecordViewHolder target;

  public TradeInfoListAdapter$TradeRecordViewHolder_ViewBinding(
      TradeInfoListAdapter.TradeRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so item_trade_info must contain all five ids as TextViews, or
    // construction fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    TradeInfoListAdapter.TradeRecordViewHolder target = this.target;
    // Throws on a repeated unbind, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvType = null;
  }
}
