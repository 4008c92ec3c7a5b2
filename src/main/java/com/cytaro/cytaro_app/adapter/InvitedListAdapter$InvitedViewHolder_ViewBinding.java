/*
 * Connects an InvitedViewHolder's photo, name, reject and agree fields to the views in its row and
 * clears them again on unbind; ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name and runs its constructor.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.RoundedImageView;

public class InvitedListAdapter$InvitedViewHolder_ViewBinding implements Unbinder {
    private InvitedListAdapter.InvitedViewHolder target;

    public InvitedListAdapter$InvitedViewHolder_ViewBinding(InvitedListAdapter.InvitedViewHolder target, View source) {
        this.target = target;
        // Each lookup fails if the row lacks the id or the view has another type, and the quoted
        // field name appears in the error.
        target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", ImageButton.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", ImageButton.class);
    }

    @Override
    public void unbind() {
        InvitedListAdapter.InvitedViewHolder target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgUserPhoto = null;
            target.tvName = null;
            target.btnReject = null;
            target.btnAgree = null;
        }
    }
}
