/*
 * Ties a MyCardViewHolder to the content and amount text views in its row layout, then releases
 * them. The constructor looks up each view by id and stores it in the holder's field. unbind
 * clears both fields and may run only once.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class MyCardItemAdapter$MyCardViewHolder_ViewBinding implements Unbinder {
  private MyCardItemAdapter.MyCardViewHolder target;

  public MyCardItemAdapter$MyCardViewHolder_ViewBinding(MyCardItemAdapter.MyCardViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a TextView; the quoted field name
    // goes into that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCardItemAdapter.MyCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvAmount = null;
  }
}
