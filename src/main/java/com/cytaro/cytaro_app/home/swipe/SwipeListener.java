package com.cytaro.cytaro_app.home.swipe;

/**
 * Listener for swipes.
 */
public interface SwipeListener
{
    /**
     * A row has moved to a new position.
     *
     * @param from
     *          original position of the moved row.
     * @param to
     *          new position of the moved row.
     * @return <code>true</code> to indicate the move has been handled, <code>false</code> otherwise.
     */
    boolean onMove(int from, int to);

    /**
     * A row has been swiped from the list.
     * @param position
     *          position of the row that has been swiped.
     */
    void onSwiped(int position);
}
