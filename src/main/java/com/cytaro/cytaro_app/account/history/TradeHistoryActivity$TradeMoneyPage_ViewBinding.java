/*
 * ButterKnife view binding for the custody-period page: the constructor looks up the six date
 * TextViews inside the page's view and assigns them to the page's fields, and unbind sets each
 * field back to null. ButterKnife.bind finds this class through the page's binary class name plus
 * "_ViewBinding", so the class name must match TradeHistoryActivity$TradeMoneyPage.
 */
package com.cytaro.cytaro_app.account.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

/**
 * Holds the page only until unbind, which nulls it so that a repeated unbind can be detected.
 */
public class TradeHistoryActivity$TradeMoneyPage_ViewBinding implements Unbinder {
    private TradeHistoryActivity.TradeMoneyPage target;

    public TradeHistoryActivity$TradeMoneyPage_ViewBinding(TradeHistoryActivity.TradeMoneyPage target, View source) {
      this.target = target;

      // Every id must exist in the inflated page layout and be a TextView, otherwise construction
      // throws and the page object is never usable.
      target.tvTradeDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'tvTradeDate'", TextView.class);
      target.tvTradeEndDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_end_date, "field 'tvTradeEndDate'", TextView.class);
      target.tvTradePayDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_pay_date, "field 'tvTradePayDate'", TextView.class);
      target.tvTradeTimeupDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_timeup_date, "field 'tvTradeTimeupDate'", TextView.class);
      target.tvTradePreGiveDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_pre_give_date, "field 'tvTradePreGiveDate'", TextView.class);
      target.tvTradeGiveDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_give_date, "field 'tvTradeGiveDate'", TextView.class);
    }

    @Override
    public void unbind() {
      TradeHistoryActivity.TradeMoneyPage target = this.target;
      // Only the first unbind succeeds; after it the page's date fields are null and showDates
      // would throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvTradeDate = null;
      target.tvTradeEndDate = null;
      target.tvTradePayDate = null;
      target.tvTradeTimeupDate = null;
      target.tvTradePreGiveDate = null;
      target.tvTradeGiveDate = null;
    }
  }
