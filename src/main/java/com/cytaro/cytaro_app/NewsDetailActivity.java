/*
 * Pages through the announcement list passed in the intent, starting at the tapped entry. The
 * pager adapter and extras live in static fields so the static getNewsTitle can answer without an
 * instance; each new instance replaces them. While resumed, the activity listens on the EventBus
 * to raise its news badge, which is built 100 ms after the menu is redrawn.
 */
package com.cytaro.cytaro_app;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.otto.Subscribe;
import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;

import java.util.ArrayList;

public class NewsDetailActivity extends FragmentActivity {

	private static NewsPagerAdapter pagerAdapter;
	private static Bundle intentExtras;
	private BadgeView newsBadge;
	private ViewPager pager;
	private ArrayList newsList;

	/**
	 * Works only after some instance has run onCreate, when pagerAdapter is no longer null. It
	 * answers from the adapter of the most recently created instance.
	 */
	public static String getNewsTitle(int pos) {
		return pagerAdapter.getTitle(pos);
	}

	final void setupNewsBadge() {
		if (findViewById(R.id.action_news) != null) {
			newsBadge = new BadgeView(this, findViewById(R.id.action_news));
			newsBadge.setBadgePosition(4);
			newsBadge.setText(String.valueOf(AppPrefs.getInstance(this).getNewsCount()));
			newsBadge.setTextSize(12f);
			if (AppPrefs.getInstance(this).getNewsCount() > 0) {
				newsBadge.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		// The intent must carry the list as the serializable "NEWS" extra; a missing "POSITION"
		// opens the first page.
		newsList = (ArrayList) getIntent().getSerializableExtra("NEWS");
		intentExtras = getIntent().getExtras();

		setContentView(R.layout.activity_news_detail);

		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new NewsPagerAdapter(this, getSupportFragmentManager(), newsList);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(intentExtras.getInt("POSITION"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Subscribe
	public void onGcmNewsReceive(NewsEvent event) {
		if (newsBadge != null) {
			newsBadge.increment(1);
			newsBadge.show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		// The news action closes this screen, which returns to the list it was opened from.
		case R.id.action_news:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getInstance().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getInstance().register(this);
		invalidateOptionsMenu();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setupNewsBadge();
			}
		}, 100);
	}
}
