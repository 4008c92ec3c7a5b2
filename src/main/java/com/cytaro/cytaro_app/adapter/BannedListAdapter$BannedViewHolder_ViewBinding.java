/*
 * Connects a banned-user row holder to its photo view, name text and unban text, and loads the
 * default logo drawable from the row's context. unbind nulls the three views but leaves the
 * drawable on the holder. The holder field tvBanned is bound to the id tv_unban, so the field name
 * and the layout id differ.
 */
package com.cytaro.cytaro_app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.RoundedImageView;

public class BannedListAdapter$BannedViewHolder_ViewBinding implements Unbinder {
  private BannedListAdapter.BannedViewHolder target;

  public BannedListAdapter$BannedViewHolder_ViewBinding(BannedListAdapter.BannedViewHolder target,
                                                                                                                 View source) {
    this.target = target;

    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBanned = Utils.findRequiredViewAsType(source, R.id.tv_unban, "field 'tvBanned'", TextView.class);
    Context context = source.getContext();
    // The logo is read through the row view's context, so it is resolved against that context's
    // resources and theme.
    target.defultLogo = ContextCompat.getDrawable(context, R.drawable.ic_chat_logo);
  }

  @Override
  public void unbind() {
    BannedListAdapter.BannedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // defultLogo is not cleared here because it is a drawable, not a view reference.
    target.imgUserPhoto = null;
    target.tvName = null;
    target.tvBanned = null;
  }
}
