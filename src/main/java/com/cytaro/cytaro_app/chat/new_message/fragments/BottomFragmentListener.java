/*
 * Called by BaseBottomFragment when its view is shown and when it is destroyed.
 */
package com.cytaro.cytaro_app.chat.new_message.fragments;

public interface BottomFragmentListener {
    public void onShown();
    public void onHidden();
}
