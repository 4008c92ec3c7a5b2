/*
 * ButterKnife view binding for a refund row holder: it looks up the five TextViews of one refund
 * row (date, two amounts, tool and fee) and assigns them to the holder, and unbind nulls them
 * again. The binary name TradeHistoryActivity$TradeRefundListAdapter$TradeRefundViewHolder plus
 * "_ViewBinding" is how ButterKnife.bind finds this class.
 */
package com.cytaro.cytaro_app.account.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeHistoryActivity$TradeRefundListAdapter$TradeRefundViewHolder_ViewBinding implements Unbinder {
    private TradeHistoryActivity.TradeRefundListAdapter.TradeRefundViewHolder target;

    public TradeHistoryActivity$TradeRefundListAdapter$TradeRefundViewHolder_ViewBinding(TradeHistoryActivity.TradeRefundListAdapter.TradeRefundViewHolder target, View source) {
      this.target = target;

      // The row layout has to contain all five ids as TextViews; a missing one throws while the
      // holder is being created.
      target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvRefundAmt = Utils.findRequiredViewAsType(source, R.id.tv_refund_amt, "field 'tvRefundAmt'", TextView.class);
      target.tvRealPayAmt = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_amt, "field 'tvRealPayAmt'", TextView.class);
      target.tvRefundTool = Utils.findRequiredViewAsType(source, R.id.tv_refund_tool, "field 'tvRefundTool'", TextView.class);
      target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    }

    @Override
    public void unbind() {
      TradeHistoryActivity.TradeRefundListAdapter.TradeRefundViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling target before the fields lets a repeated unbind be caught by the check above.
      this.target = null;

      target.tvDate = null;
      target.tvRefundAmt = null;
      target.tvRealPayAmt = null;
      target.tvRefundTool = null;
      target.tvFee = null;
    }
  }
