/*
 * Shared do-nothing dialog button handler; its single INSTANCE serves as the invite dialog's
 * cancel button, whose press just closes the dialog.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener{
    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
    public static final CancelClickListener INSTANCE = new CancelClickListener();
}
