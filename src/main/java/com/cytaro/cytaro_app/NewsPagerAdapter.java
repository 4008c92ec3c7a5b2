package com.cytaro.cytaro_app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;
import java.util.Map;

/** News detail pages: one page per announcement of the list, showing its date and title. */
class NewsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Map<String, String>> news;

    NewsPagerAdapter(Context context, FragmentManager manager, List<Map<String, String>> news) {
        // Only the visible page reaches RESUMED; the others stay STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.news = news;
    }

    String getTitle(int position) {
        return news.get(position).get("Title");
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Builds a new page on each call; its arguments survive when the state adapter recreates
        // it.
        Fragment page = new NewsPage();
        Bundle args = new Bundle();
        // Copies the values now, so later changes to the list don't reach a page already built.
        args.putString("Date", news.get(position).get("Date"));
        args.putString("Title", getTitle(position));
        page.setArguments(args);
        return page;
    }

    public static class NewsPage extends Fragment {
        public NewsPage() {
            // Reuses the list row layout, so the same tvDate and tvTitle ids exist here.
            super(R.layout.item_news);
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            ((TextView) view.findViewById(R.id.tvDate)).setText(requireArguments().getString("Date"));
            ((TextView) view.findViewById(R.id.tvTitle)).setText(requireArguments().getString("Title"));
        }
    }
}
