package com.cytaro.cytaro_app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cytaro.cytaro_app.R;

/** The feature guide's pages, one picture each. */
public class GuidePagerAdapter extends PagerAdapter {
    public static final int[] PAGES = {R.drawable.guide_p1, R.drawable.guide_p2, R.drawable.guide_p3};
    private final Context context;

    public GuidePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        // The pager passes positions from 0 to getCount() - 1, so this always indexes inside
        // PAGES.
        page.setImageResource(PAGES[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is always the ImageView added in instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
