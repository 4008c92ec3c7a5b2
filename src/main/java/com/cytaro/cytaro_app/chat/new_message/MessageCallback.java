/*
 * Callback for receiving one TalkMessage at a time through onMessage.
 */
package com.cytaro.cytaro_app.chat.new_message;

import com.cytaro.cytaro_app.db.TalkMessage;

public interface MessageCallback {
    public void onMessage(TalkMessage message);
}
