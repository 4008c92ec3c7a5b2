/*
 * Bottom-sheet choices that MainBottomFragment sends to the presenter's onBottomAction.
 */
package com.cytaro.cytaro_app.chat.new_message;

public enum MessageAction {
    TRANSFER, CHARGE
}
