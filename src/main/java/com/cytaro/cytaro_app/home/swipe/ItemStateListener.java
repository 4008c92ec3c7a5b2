package com.cytaro.cytaro_app.home.swipe;

/**
 * Listener for drag and swipe state changes of an item.
 */
public interface ItemStateListener
{
    /**
     * Notification that the item has been selected for dragging or swiping.
     */
    void onDragStarted();

    /**
     * Notification that the interaction with the item has ended.
     */
    void onDragEnded();
}
