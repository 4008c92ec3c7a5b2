/*
 * Fills a chat row holder's photo, name, message and date fields from its row layout, and empties
 * them again on unbind.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.RoundedImageView;

public class ChatRecordAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  private ChatRecordAdapter.FriendViewHolder target;

  public ChatRecordAdapter$FriendViewHolder_ViewBinding(ChatRecordAdapter.FriendViewHolder target,
      View source) {
    this.target = target;

    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The last-message field is bound to the tv_message id, so the layout id and the field name
    // differ, and renaming either side must keep this pairing.
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvLastMessage'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRecordAdapter.FriendViewHolder target = this.target;
    // Unbind may run once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserPhoto = null;
    target.tvName = null;
    target.tvLastMessage = null;
    target.tvDate = null;
  }
}
