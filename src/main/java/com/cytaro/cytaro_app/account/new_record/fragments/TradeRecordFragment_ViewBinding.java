/*
 * Binds the fragment's recycler view and progress layout by id from the inflated view, and clears
 * them on unbind. The constructor throws when either view is missing or has another type. unbind
 * works only once, and a second call throws IllegalStateException because target is already null.
 */
package com.cytaro.cytaro_app.account.new_record.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeRecordFragment_ViewBinding implements Unbinder {
  private TradeRecordFragment target;

  public TradeRecordFragment_ViewBinding(TradeRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TradeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutProgress = null;
  }
}
