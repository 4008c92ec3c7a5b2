/*
 * Adapts RecyclerView's ItemTouchHelper to a SwipeListener. Long-press drags, limited to the
 * directions the LayoutType allows, are reported as onMove(from, to), and swipes as
 * onSwiped(position). During a swipe the item fades and follows the finger through this class's
 * own drawing. View holders that implement ItemStateListener are told when an interaction starts
 * and when clearView ends it.
 */
package com.cytaro.cytaro_app.home.swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Callback for swipe events within a recycler view.
 */
public class SwipeCallback extends ItemTouchHelper.Callback
{
    // a listener for swipes
    private final SwipeListener listener;

    // layout type shown in the recycler view
    private final LayoutType layoutType;

    /**
     * Construct a new <code>SwipeCallback</code>
     * @param listener
     *          listener for swipes.
     * @param layoutType
     *          type of layout behind the recycler view.
     */
    public SwipeCallback(SwipeListener listener, LayoutType layoutType)
    {
        this.listener = listener;
        this.layoutType = layoutType;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        int dragFlags;

        // GRID allows all four drag directions, HORIZONTAL only left and right, and VERTICAL only
        // up and down; the default branch gives 0 for any other value.
        switch (layoutType)
        {
            case GRID:
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                break;

            case HORIZONTAL:
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                break;

            case VERTICAL:
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                break;

            default:
                dragFlags = 0;
        }

        // Swipe directions are passed as 0, so only the drag flags vary with the layout type.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY)
    {
        return super.chooseDropTarget(selected, dropTargets, curX, curY);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        // Swipes are drawn here instead of by the default handler, and every other action state
        // falls through to super. Example: with dX = -50 on a 200px-high item, alpha = 1 - 50/200
        // = 0.75.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
        {
            // calculate the alpha as a percentage of swiped distance vs max height of the item
            float alpha = 1 - (float)Math.abs(dX) / viewHolder.itemView.getHeight();

            // set the move X value toward the total swiped distance
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        }
        else
        {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
        // Reports only the adapter position; the swipe direction is not passed on.
        listener.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y)
    {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    @Override
    public boolean isLongPressDragEnabled()
    {
        // Drag starts on a long press of the item, so no separate drag handle is needed.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
    {
        // Any non-idle state, drag or swipe, counts as started; super is still called so
        // ItemTouchHelper tracks the selection.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
        {
            if (viewHolder instanceof ItemStateListener)
            {
                ((ItemStateListener)viewHolder).onDragStarted();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean isItemViewSwipeEnabled()
    {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        if (viewHolder.getItemViewType() != target.getItemViewType())
        {
            // Its not allowed to drag items over other item types.
            return false;
        }

        // Positions are read from the holders at move time; returning true tells ItemTouchHelper
        // the move was accepted, so dragging continues from the new position.
        listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        super.clearView(recyclerView, viewHolder);

        // Resets alpha after the interaction ends, since onChildDraw may have faded the item
        // during a swipe.
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof ItemStateListener)
        {
            ((ItemStateListener)viewHolder).onDragEnded();
        }
    }
}
