/*
 * ButterKnife view binding for the history row holder: the constructor finds the row's date,
 * payment-history and remark text views and stores them in the holder's fields, and unbind clears
 * those fields again. ButterKnife.bind finds this class by the holder's binary class name plus
 * "_ViewBinding" and calls the (target, View) constructor, so the name and signature must stay as
 * they are.
 */
package com.cytaro.cytaro_app.account.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeHistoryActivity$TradeHistoryListAdapter$TradeHistoryViewHolder_ViewBinding implements Unbinder {
    private TradeHistoryActivity.TradeHistoryListAdapter.TradeHistoryViewHolder target;

    public TradeHistoryActivity$TradeHistoryListAdapter$TradeHistoryViewHolder_ViewBinding(TradeHistoryActivity.TradeHistoryListAdapter.TradeHistoryViewHolder target, View source) {
      this.target = target;

      // Each lookup throws if the id is missing from the row or the view is not a TextView; the
      // quoted string only names the field in that error.
      target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.tv_payment_history, "field 'tvPaymentHistory'", TextView.class);
      target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
      TradeHistoryActivity.TradeHistoryListAdapter.TradeHistoryViewHolder target = this.target;
      // A second unbind throws here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvDate = null;
      target.tvPaymentHistory = null;
      target.tvRemark = null;
    }
  }
