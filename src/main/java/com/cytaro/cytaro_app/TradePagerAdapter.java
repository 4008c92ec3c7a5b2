package com.cytaro.cytaro_app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;
import java.util.Map;

/**
 * The trade query tabs: one page per map, titled by its titleKey. The pages' trade lists are not in
 * the tree, so each page shows its title.
 */
abstract class TradePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Map<String, String>> tabs;
    private final String titleKey;

    TradePagerAdapter(FragmentManager manager, List<Map<String, String>> tabs, String titleKey) {
        // With this behavior only the visible page reaches RESUMED, and its neighbours stop at
        // STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
        this.titleKey = titleKey;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when a tab map lacks titleKey. getItem then stores the text "null" via
        // String.valueOf.
        return tabs.get(position).get(titleKey);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new page on every call. The title travels in the arguments, which the fragment keeps
        // when it is re-created.
        Fragment page = new TradePage();
        Bundle args = new Bundle();
        args.putString("Title", String.valueOf(getPageTitle(position)));
        page.setArguments(args);
        return page;
    }

    /**
     * Public, static and with a no-argument constructor, so the framework can re-create the page
     * after its state is restored.
     */
    public static class TradePage extends Fragment {
        public TradePage() {
            super(R.layout.item_news);
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            ((TextView) view.findViewById(R.id.tvTitle)).setText(requireArguments().getString("Title"));
        }
    }
}
