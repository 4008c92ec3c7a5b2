/*
 * Ties a MemberViewHodler to its user photo, name text, and add-friend and chat buttons, then
 * releases them. Each lookup throws with the quoted field name if the view is missing or has the
 * wrong type. unbind nulls all four fields and throws if called a second time.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.RoundedImageView;

public class SearchMemberAdapter$MemberViewHodler_ViewBinding implements Unbinder {
  private SearchMemberAdapter.MemberViewHodler target;

  public SearchMemberAdapter$MemberViewHodler_ViewBinding(
      SearchMemberAdapter.MemberViewHodler target, View source) {
    this.target = target;

    // The layout's img_user_photo must be a RoundedImageView, not just any ImageView.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnAddFriend = Utils.findRequiredViewAsType(source, R.id.btn_add_friend, "field 'btnAddFriend'", Button.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", Button.class);
  }

  @Override
  public void unbind() {
    SearchMemberAdapter.MemberViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserPhoto = null;
    target.tvName = null;
    target.btnAddFriend = null;
    target.btnChat = null;
  }
}
