/*
 * Wraps an AppCompat Toolbar whose layout holds fixed child views: a left icon, a left text, a
 * left click area, a title, and a right icon. The nested builder collects icons, listeners and
 * texts and then applies them all in one build() call. Each protected setter looks up its child
 * view by id on every call and does nothing when the wrapped toolbar is null. A resource id of 0
 * means "no icon" and hides that ImageView.
 */
package com.cytaro.cytaro_app.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cytaro.cytaro_app.R;

public class ToolbarHelper {

    private Toolbar toolbar;

    public ToolbarHelper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Starts with all icons at 0 (hidden), both listeners null and both texts empty, so any value
     * left unset still clears its part of the toolbar when build() runs.
     */
    public static class ToolbarBuilder {

        private Context context;
        private int leftIconRes;
        private View.OnClickListener leftClickListener;
        private int rightIconRes;
        private View.OnClickListener rightClickListener;
        private String title = "";
        private String rightTitle = "";

        public ToolbarBuilder(Context context) {
            this.context = context;
            rightClickListener = null;
            title = "";
            leftClickListener = null;
            rightTitle = "";
        }

        public ToolbarBuilder setLeftIcon(int resource) {
            this.leftIconRes = resource;
            return this;
        }

        public ToolbarBuilder setLeftClickListener(View.OnClickListener listener) {
            this.leftClickListener = listener;
            return this;
        }

        public ToolbarBuilder setRightIcon(int resource) {
            this.rightIconRes = resource;
            return this;
        }

        public ToolbarBuilder setRightClickListener(View.OnClickListener listener) {
            this.rightClickListener = listener;
            return this;
        }

        public ToolbarBuilder setTitle(String newTitle) {
            this.title = newTitle;
            return this;
        }

        public ToolbarBuilder setRightTitle(String rightTitle) {
            this.rightTitle = rightTitle;
            return this;
        }

        public ToolbarHelper build() {
            // The context must be an Activity whose current layout has R.id.toolbar, or the cast
            // throws. The builder's title goes to the left text view and rightTitle goes to
            // tv_toolbar_title. The left icon is applied before its listener, and the right icon
            // before its listener; every value is written even if its setter was never called.
            ToolbarHelper toolbarHelper = new ToolbarHelper((Toolbar) ((Activity) context).findViewById(R.id.toolbar));
            toolbarHelper.setLeftIcon(leftIconRes);
            toolbarHelper.setLeftTitle(title);
            toolbarHelper.setLeftClickListener(leftClickListener);
            toolbarHelper.setRightIcon(rightIconRes);
            toolbarHelper.setRightClickListener(rightClickListener);
            toolbarHelper.setTitle(rightTitle);
            return toolbarHelper;
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Precondition: the toolbar layout contains img_toolbar_left_item, or the lookup returns null
     * and the call throws. A resource of 0 sets the view to GONE.
     */
    protected void setLeftIcon(int resource) {
        if (toolbar != null) {
            ImageView leftImageView = toolbar.findViewById(R.id.img_toolbar_left_item);
            if (resource == 0) {
                leftImageView.setVisibility(View.GONE);
            } else {
                leftImageView.setImageResource(resource);
            }
        }
    }

    protected void setLeftClickListener(View.OnClickListener listener) {
        if (toolbar != null) {
            LinearLayout leftLayout = toolbar.findViewById(R.id.navigation_left_item);
            leftLayout.setOnClickListener(listener);
        }
    }

    protected void setTitle(String newTitle) {
        if (toolbar != null) {
            TextView titleTextView = toolbar.findViewById(R.id.tv_toolbar_title);
            titleTextView.setText(newTitle);
        }
    }

    /**
     * Forces VISIBLE first, so a call with a real resource shows the icon again after an earlier 0
     * hid it. A call with 0 ends in GONE.
     */
    protected void setRightIcon(int resource) {
        if (toolbar != null) {
            ImageView rightImageView = toolbar.findViewById(R.id.img_toolbar_right_item);
            rightImageView.setVisibility(View.VISIBLE);
            if (resource == 0) {
                rightImageView.setVisibility(View.GONE);
            } else {
                rightImageView.setImageResource(resource);
            }
        }
    }

    protected void setRightClickListener(View.OnClickListener listener) {
        if (toolbar != null) {
            ImageView rightImageView = toolbar.findViewById(R.id.img_toolbar_right_item);
            rightImageView.setOnClickListener(listener);
        }
    }

    protected void setLeftTitle(String newTitle) {
        if (toolbar != null) {
            TextView titleTextView = toolbar.findViewById(R.id.tv_toolbar_left_item);
            titleTextView.setText(newTitle);
        }
    }

}
