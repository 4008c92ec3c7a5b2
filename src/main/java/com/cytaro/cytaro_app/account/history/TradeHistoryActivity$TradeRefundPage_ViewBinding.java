/*
 * ButterKnife view binding for the refund page: the constructor binds its RecyclerView, the
 * no-data LinearLayout and the success TextView from the page's view, and unbind clears all three.
 * ButterKnife.bind locates it by the page's binary class name plus "_ViewBinding".
 */
package com.cytaro.cytaro_app.account.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeHistoryActivity$TradeRefundPage_ViewBinding implements Unbinder {
    private TradeHistoryActivity.TradeRefundPage target;

    public TradeHistoryActivity$TradeRefundPage_ViewBinding(TradeHistoryActivity.TradeRefundPage target, View source) {
      this.target = target;

      // Each view is looked up and cast to the given type; an absent id or another view type
      // throws at binding time.
      target.rvTradeRefund = Utils.findRequiredViewAsType(source, R.id.rv_trade_refund, "field 'rvTradeRefund'", RecyclerView.class);
      target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
      target.tvRefundSuccess = Utils.findRequiredViewAsType(source, R.id.tv_refund_success, "field 'tvRefundSuccess'", TextView.class);
    }

    @Override
    public void unbind() {
      TradeHistoryActivity.TradeRefundPage target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rvTradeRefund = null;
      target.llNodata = null;
      target.tvRefundSuccess = null;
    }
  }
