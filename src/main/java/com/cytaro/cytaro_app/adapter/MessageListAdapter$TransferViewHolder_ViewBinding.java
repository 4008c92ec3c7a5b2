/*
 * Connects a TransferViewHolder's two side layouts, one for the owner and one for the other party,
 * to the views in its row and clears them again on unbind; ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name and runs its constructor.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class MessageListAdapter$TransferViewHolder_ViewBinding implements Unbinder {
    private MessageListAdapter.TransferViewHolder target;

    public MessageListAdapter$TransferViewHolder_ViewBinding(MessageListAdapter.TransferViewHolder target, View source) {
        this.target = target;
        // The lookup fails if the id is missing or is not a LinearLayout, and the quoted field
        // name appears in the error.
        target.layoutYou = Utils.findRequiredViewAsType(source, R.id.ll_item_message_transfer_you, "field 'layoutYou'", LinearLayout.class);
        target.layoutMe = Utils.findRequiredViewAsType(source, R.id.ll_item_message_transfer_me, "field 'layoutMe'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageListAdapter.TransferViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layoutYou = null;
            target.layoutMe = null;
        }
    }
}
