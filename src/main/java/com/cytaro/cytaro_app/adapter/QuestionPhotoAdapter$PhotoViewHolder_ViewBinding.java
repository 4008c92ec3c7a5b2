/*
 * Ties a PhotoViewHolder to its cancel icon and photo image views, then releases them. Each lookup
 * throws with the quoted field name if the view is missing or is not an ImageView. unbind nulls
 * both fields and throws if called twice.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class QuestionPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private QuestionPhotoAdapter.PhotoViewHolder target;

  public QuestionPhotoAdapter$PhotoViewHolder_ViewBinding(
      QuestionPhotoAdapter.PhotoViewHolder target, View source) {
    this.target = target;

    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionPhotoAdapter.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancel = null;
    target.imgPhoto = null;
  }
}
