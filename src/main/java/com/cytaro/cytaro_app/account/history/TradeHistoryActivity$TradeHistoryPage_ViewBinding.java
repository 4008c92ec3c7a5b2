/*
 * ButterKnife view binding for the operation-history page: it fills the page's RecyclerView and
 * no-data text fields from the page's inflated view, and unbind nulls them. It is found by the
 * page's binary class name plus "_ViewBinding", so renaming either class breaks ButterKnife.bind
 * on that page.
 */
package com.cytaro.cytaro_app.account.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeHistoryActivity$TradeHistoryPage_ViewBinding implements Unbinder {
    private TradeHistoryActivity.TradeHistoryPage target;

    public TradeHistoryActivity$TradeHistoryPage_ViewBinding(TradeHistoryActivity.TradeHistoryPage target, View source) {
      this.target = target;

      target.rvTradeHistory = Utils.findRequiredViewAsType(source, R.id.rv_trade_history, "field 'rvTradeHistory'", RecyclerView.class);
      target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    public void unbind() {
      TradeHistoryActivity.TradeHistoryPage target = this.target;
      // Clearing target first makes any later unbind fail with IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rvTradeHistory = null;
      target.tvNodata = null;
    }
  }
