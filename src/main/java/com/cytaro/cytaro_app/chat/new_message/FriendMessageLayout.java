/*
 * RelativeLayout that reports soft-keyboard changes. On every measure pass it compares the height
 * offered with the height from the previous pass, tells the registered listener, and then measures
 * normally. The listener is called on each pass, so it can receive the same state repeatedly.
 */
package com.cytaro.cytaro_app.chat.new_message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FriendMessageLayout extends RelativeLayout {
    private SoftKeyboardListener softKeyboardListener;

    public FriendMessageLayout(Context context) {
        super(context);
    }

    public FriendMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (softKeyboardListener != null) {
            int proposedHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            // This is read before super.onMeasure, so it holds the previous pass's height; on the
            // first pass it is 0, which reports the keyboard as hidden.
            int actualHeight = getMeasuredHeight();

            // The layout gets less room than it had when the soft keyboard opens
            if (actualHeight > proposedHeight) softKeyboardListener.onKeyboardShown();
            else softKeyboardListener.onKeyboardHidden();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnSoftKeyboardListener(SoftKeyboardListener listener) {
        this.softKeyboardListener = listener;
    }

    public interface SoftKeyboardListener {
        public abstract void onKeyboardShown();
        public abstract void onKeyboardHidden();
    }
}
