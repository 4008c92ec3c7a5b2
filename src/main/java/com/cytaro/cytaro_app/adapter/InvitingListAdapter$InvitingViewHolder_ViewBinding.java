/*
 * Connects an InvitingViewHolder's photo, name and cancel fields to the views in its row and
 * clears them again on unbind; ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name and runs its constructor.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.RoundedImageView;

public class InvitingListAdapter$InvitingViewHolder_ViewBinding implements Unbinder {
    private InvitingListAdapter.InvitingViewHolder target;

    public InvitingListAdapter$InvitingViewHolder_ViewBinding(InvitingListAdapter.InvitingViewHolder target, View source) {
        this.target = target;
        // A lookup fails when the id is absent or the view has another type, and the quoted field
        // name appears in the error.
        target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        InvitingListAdapter.InvitingViewHolder target = this.target;
        // A second unbind throws, since the first one set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgUserPhoto = null;
            target.tvName = null;
            target.tvCancel = null;
        }
    }
}
