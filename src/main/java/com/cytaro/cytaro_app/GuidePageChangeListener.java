package com.cytaro.cytaro_app;

import androidx.viewpager.widget.ViewPager;

import android.view.View;

/** The enter button and the "don't show again" box appear on the guide's last page. */
class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Visible only on the final page: with 4 pages, that is position 3.
        int visibility = position == com.cytaro.cytaro_app.adapter.GuidePagerAdapter.PAGES.length - 1 ? View.VISIBLE : View.GONE;
        activity.enterButton.setVisibility(visibility);
        // When the guide is opened from the drawer, the box never shows, only the enter button.
        activity.dontShowCheckBox.setVisibility(activity.fromDrawer ? View.GONE : visibility);
    }
}
