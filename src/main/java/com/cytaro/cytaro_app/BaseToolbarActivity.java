/*
 * Base activity that inflates the subclass layout, installs the view with id toolbar as the
 * support action bar with its title hidden, and calls refreshData on each resume. Looked-up views
 * are memoised per id.
 */
package com.cytaro.cytaro_app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

public abstract class BaseToolbarActivity extends BaseActivity3 {

    private HashMap _$_findViewCache;

    public abstract int getLayoutId();

    @Override
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // Ids are boxed as Integer keys, and a miss or a cached null calls findViewById again, so
        // an absent view is looked up on every call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getLayoutId());
        this.setTransparentStatusBar(true);
        this.setSupportActionBar((Toolbar) this.findCachedView(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.refreshData();
    }
}
