/*
 * ButterKnife view binding for the activity itself: it looks up the tab strip, the pager and the
 * trade-history layout and stores them in the activity's fields, and unbind nulls them.
 * ButterKnife.bind(activity) finds this class by name and passes the window's decor view as
 * source, so these ids must exist in the activity's content layout.
 */
package com.cytaro.cytaro_app.account.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cytaro.cytaro_app.R;

public class TradeHistoryActivity_ViewBinding implements Unbinder {
    private TradeHistoryActivity target;

    public TradeHistoryActivity_ViewBinding(TradeHistoryActivity target, View source) {
      this.target = target;

      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
      target.layoutTradeHistory = Utils.findRequiredViewAsType(source, R.id.layout_trade_history, "field 'layoutTradeHistory'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      TradeHistoryActivity target = this.target;
      // Only the first unbind succeeds; afterwards target is null and any further call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tabLayout = null;
      target.viewPager = null;
      target.layoutTradeHistory = null;
    }
  }
