/*
 * Binds a footer holder. The constructor finds the required text view in the inflated row and
 * loads the end-of-list and no-data strings from resources, and unbind drops the view reference
 * again.
 */
package com.cytaro.cytaro_app.account.new_record;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeRecordAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private TradeRecordAdapter.FooterViewHolder target;

  public TradeRecordAdapter$FooterViewHolder_ViewBinding(TradeRecordAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // If the row layout lacks tv_text, this lookup throws, and the message names the field.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bottom = res.getString(R.string.trade_footer_text);
    target.noData = res.getString(R.string.trade_footer_no_data_text);
  }

  @Override
  public void unbind() {
    TradeRecordAdapter.FooterViewHolder target = this.target;
    // A second unbind fails here because the first one nulled target; only the view is cleared, so
    // both strings stay on the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
