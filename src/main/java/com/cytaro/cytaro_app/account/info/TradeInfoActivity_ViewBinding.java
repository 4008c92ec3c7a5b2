/*
 * Connects the three annotated view fields of TradeInfoActivity to views found by id in a source
 * view, and clears them again on unbind. Every lookup is required, so a missing id or a view of
 * the wrong type fails at binding time. unbind works only once, and a second call throws because
 * the target reference is already cleared.
 */
package com.cytaro.cytaro_app.account.info;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeInfoActivity_ViewBinding implements Unbinder {
  private TradeInfoActivity target;

  public TradeInfoActivity_ViewBinding(TradeInfoActivity target, View source) {
    this.target = target;

    target.rvTradeInfo = Utils.findRequiredViewAsType(source, R.id.rv_trade_info, "field 'rvTradeInfo'", RecyclerView.class);
    target.srlTradeInfo = Utils.findRequiredViewAsType(source, R.id.srl_trade_info, "field 'srlTradeInfo'", SwipeRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TradeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above.
    this.target = null;

    target.rvTradeInfo = null;
    target.srlTradeInfo = null;
    target.layoutProgress = null;
  }
}
