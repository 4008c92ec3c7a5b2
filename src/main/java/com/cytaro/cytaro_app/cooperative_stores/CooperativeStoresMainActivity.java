package com.cytaro.cytaro_app.cooperative_stores;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.module.data.MerchantInfo;

import java.util.ArrayList;

/**
 * Partner stores, opened from the home menu. The presenter loads the regions (MEM35) and the
 * stores of the chosen region and category (MEM34), a page at a time as the list scrolls; the
 * member's last known location picks the starting region.
 */
public class CooperativeStoresMainActivity extends BaseToolbarActivity implements CooperativeStoresContract.View {
    CooperativeStoresContract.Presenter presenter;

    /** The store categories, in the order of the filter buttons. */
    private static final int[] CATEGORY_BUTTONS = {R.id.rb_category_1, R.id.rb_category_2, R.id.rb_category_3};
    /**
     * This stays empty until showStoreNames runs, so the region dialog lists nothing before then.
     */
    private String[] regionNames = new String[0];
    private final ArrayList<MerchantInfo> stores = new ArrayList<>();
    /**
     * This starts as the same object as stores, so a showStores before any showStoreList redraws
     * an empty list.
     */
    private ArrayList<MerchantInfo> presenterStores = stores;
    private ArrayAdapter<String> storeRows;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperative_stores;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showToast("合作商店");
        // There is one text row per store, rebuilt from stores on every redraw.
        storeRows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = (ListView) findCachedView(R.id.lv_stores);
        list.setAdapter(storeRows);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Nothing is asked for while the list is empty. first + visible counts the rows up
                // to the last one shown, e.g. first 10 and visible 8 give 18. The presenter gets
                // this on every scroll callback, so it sees repeats.
                if (total > 0) presenter.onPageChanged(first + visible);
            }
        });
        // which is an index into regionNames as they were when the dialog opened.
        findCachedView(R.id.tv_region).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(regionNames, (dialog, which) -> presenter.onStoreSelected(which)).show());
        ((RadioGroup) findCachedView(R.id.rg_category)).setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < CATEGORY_BUTTONS.length; i++) {
                // Categories are 1-based, so the first button is category 1. showCount maps back
                // the same way.
                if (CATEGORY_BUTTONS[i] == checkedId) presenter.onFilterChanged(i + 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Only coarse location is checked. Without that permission no location reaches the
        // presenter.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // This reads the cached network fix and asks for no new one. It is null when none is
            // cached.
            Location location = ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) presenter.onLocationChanged(location);
        }
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    /** The page that came in was appended to the list the presenter keeps. */
    @Override
    public void showStores(int lastIndex, int count) {
        // The whole list is redrawn from the presenter's list, not just the new page.
        showStoreList(presenterStores, 0);
    }

    @Override
    public void showStoreList(ArrayList<MerchantInfo> list, int category) {
        // The reference is kept so that later showStores calls redraw the list the presenter goes
        // on adding to.
        presenterStores = list;
        // When the presenter passes stores itself, clearing it would also wipe the source, so the
        // copy is skipped.
        if (list != stores) {
            stores.clear();
            stores.addAll(list);
        }
        storeRows.clear();
        for (MerchantInfo store : stores) {
            storeRows.add(store.getMerchantName() + "\n" + store.getAddress() + "\n" + store.getPhone());
        }
        // The empty label follows the list, which also hides what showProgress made visible.
        findCachedView(R.id.tv_empty).setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStoreNames(String[] names) {
        regionNames = names;
    }

    /** Checks the filter button of the category. */
    @Override
    public void showCount(int category) {
        // A category outside 1..3 leaves the buttons as they are.
        if (category >= 1 && category <= CATEGORY_BUTTONS.length) {
            ((RadioGroup) findCachedView(R.id.rg_category)).check(CATEGORY_BUTTONS[category - 1]);
        }
    }

    /** Shows the name of the chosen region. */
    @Override
    public void showError(String regionName) {
        ((TextView) findCachedView(R.id.tv_region)).setText(regionName);
    }

    /** No store in this region and category. */
    @Override
    public void showProgress() {
        // This only shows the label. The next showStoreList with stores hides it again.
        findCachedView(R.id.tv_empty).setVisibility(View.VISIBLE);
    }
}
