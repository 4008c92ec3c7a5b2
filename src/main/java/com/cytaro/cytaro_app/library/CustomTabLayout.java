package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The member manager's tab strip, placed by its layout. */
public class CustomTabLayout extends TabLayout {
    /**
     * Layout inflation calls this (Context, AttributeSet) constructor.
     */
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
