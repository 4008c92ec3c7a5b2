/*
 * Ties a TabViewHolder to its logo image, its label and the clickable container with id button,
 * then releases them. Each lookup fails with an error naming the field if the view is missing or
 * has another type. unbind nulls the three fields and throws if called a second time.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class NHomeTabsAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private NHomeTabsAdapter.TabViewHolder target;

  public NHomeTabsAdapter$TabViewHolder_ViewBinding(NHomeTabsAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.button, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NHomeTabsAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvLogo = null;
    target.linearLayout = null;
  }
}
