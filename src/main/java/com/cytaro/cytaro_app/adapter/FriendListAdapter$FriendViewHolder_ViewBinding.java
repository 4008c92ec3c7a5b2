/*
 * Connects a FriendViewHolder's photo and name fields to the views in its row and clears them
 * again on unbind; ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name and runs its constructor.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.RoundedImageView;

public class FriendListAdapter$FriendViewHolder_ViewBinding implements Unbinder {
    private FriendListAdapter.FriendViewHolder target;

    public FriendListAdapter$FriendViewHolder_ViewBinding(FriendListAdapter.FriendViewHolder target, View source) {
        this.target = target;
        // A missing id or a view of another type makes the lookup fail, and the quoted field name
        // appears in the error.
        target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendListAdapter.FriendViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgUserPhoto = null;
            target.tvName = null;
        }
    }
}
