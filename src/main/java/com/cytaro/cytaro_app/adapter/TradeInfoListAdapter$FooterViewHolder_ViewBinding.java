/*
 * Binds the footer holder of TradeInfoListAdapter. It finds the tv_text view in the row and loads
 * the two footer strings from resources into the holder's fields. Unbinding clears only the view
 * field.
 */
package com.cytaro.cytaro_app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeInfoListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private TradeInfoListAdapter.FooterViewHolder target;

  public TradeInfoListAdapter$FooterViewHolder_ViewBinding(
      TradeInfoListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Fails if the layout has no tv_text of type TextView, so a layout change shows up when the
    // holder is built.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bottom = res.getString(R.string.trade_footer_text);
    target.noData = res.getString(R.string.trade_footer_no_data_text);
  }

  @Override
  public void unbind() {
    TradeInfoListAdapter.FooterViewHolder target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
