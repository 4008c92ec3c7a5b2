/*
 * Shows one pager page per merchant from the MERCHANTS intent extra, opening at the POSITION
 * extra, with a tab strip over the pages. Each onResume registers on the event bus, styles the tab
 * strip and rebuilds one trade-count badge per tab. Each count sums the database payment records
 * for that merchant dated from the first day of the month two months back. Subscriber methods bump
 * the news badge or the matching merchant's badge, and onPause unregisters them. The static
 * position and pagerAdapter let the static title getters answer without an instance.
 */
package com.cytaro.cytaro_app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;
import com.cytaro.cytaro_app.dao.PaymentRecord;
import com.cytaro.cytaro_app.library.Database;
import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;
import com.cytaro.cytaro_app.library.OrderEvent;
import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MerchantsTradeQueryActivity extends androidx.fragment.app.FragmentActivity {

	/** The starting position of ViewPager should be assigned here **/
	private static int position;
	
	private Bundle extras;
	
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * Being static, it lets getPageTitleText and getPageTitle serve the adapter of the most
	 * recently created instance; they need onCreate to have run first.
	 */
	private static MerchantsPagerAdapter pagerAdapter;
	
	private BadgeView newsBadge;
	/**
	 * Rebuilt in every onResume with one badge per merchant, at the same index as that merchant in
	 * merchants.
	 */
	private BadgeView[] tradeBadges;
	
	/**
	 * Each element is read as a HashMap whose MerID entry identifies the merchant.
	 */
	private ArrayList merchants;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Enable the action bar left navigation
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Retrieve extras passed earlier from intent
		this.merchants = (ArrayList) this.getIntent().getSerializableExtra("MERCHANTS");
		this.extras = this.getIntent().getExtras();
		
		// Grab the extra passed earlier from intent
		position = this.extras.getInt("POSITION");
		
		// Display previous selected merchant's trade query layout
		this.setContentView(R.layout.activity_merchants_trade_query);
		
		this.viewPager = (ViewPager) this.findViewById(R.id.pager);
		pagerAdapter = new MerchantsPagerAdapter(this, this.getSupportFragmentManager(), this.merchants);
		
		this.viewPager.setAdapter(pagerAdapter);

		// Set position of current ViewPager content to previous position
		this.viewPager.setCurrentItem(position);
		// Keeps up to four pages on each side of the current one alive instead of recreating them
		// during swipes.
		this.viewPager.setOffscreenPageLimit(4);
		
	}
	
	public static CharSequence getPageTitleText(int position) {

		return pagerAdapter.getPageTitle(position);
		
	}
	
	public static String getPageTitle(int position) {

		return pagerAdapter.getPageLabel(position);
		
	}
	
	/**
	 * Does nothing when no action_news view exists; otherwise the badge always holds the unread
	 * count but is shown only when that count is above zero.
	 */
	final void setupNewsBadge() {
		
		if(this.findViewById(R.id.action_news) != null) {

			// Show news unread count
			this.newsBadge = new BadgeView(this, this.findViewById(R.id.action_news));
			this.newsBadge.setBadgePosition(4);
			this.newsBadge.setText(String.valueOf(AppPrefs.getInstance(this).getUnreadNewsCount()));
			this.newsBadge.setTextSize(12);
			
			if(AppPrefs.getInstance(this).getUnreadNewsCount() > 0)
				this.newsBadge.show();
	
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		this.getMenuInflater().inflate(R.menu.main, menu);
		
		return true;
		
	}
	
	@Subscribe
	public void onGcmNewsReceive(NewsEvent event){
		
		// newsBadge stays null until setupNewsBadge finds the news view, so events that arrive
		// before then are dropped.
		if(this.newsBadge != null) {
			
			this.newsBadge.increment(1);
			this.newsBadge.show();
			
		}

	}
	
	@Subscribe
	public void onGcmOrderReceive(OrderEvent event){
		
		int size = this.merchants.size();
		
		// Scans merchants in order and bumps only the first one whose MerID equals the event's
		// merchantId; an unknown id changes nothing.
		for(int i = 0 ; i < size ; i++) {
		
			if(event.merchantId.equals(((HashMap)this.merchants.get(i)).get("MerID"))) {
				
				this.tradeBadges[i].increment(1);
				this.tradeBadges[i].show();
				
				break;
				
			}
			
		}
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.action_news:
	        	Intent newsIntent = new Intent();
	        	newsIntent.setClass(MerchantsTradeQueryActivity.this, NewsActivity.class);
	        	
	        	this.startActivity(newsIntent);
	        	
	            return true;
	        case android.R.id.home:
	        	
	        	this.finish();
	        	
	        	return true;
	            
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	    
	    
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the register call in onResume, so subscriber methods fire only while this
		// screen is in the foreground.
		EventBus.getInstance().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		EventBus.getInstance().register(this);
		
		// Makes onCreateOptionsMenu run again, so the menu and its news view are rebuilt.
		this.invalidateOptionsMenu();

		// Used to setup action navigation menu's news badge
		new Handler().postDelayed(new TabSetupTask(this), 100);		
		
		// Setup page tab strip layout
		this.tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.tabs);
		// The tab strip setters take pixels, so 16 sp and 48 dp are converted for the current
		// screen density.
		this.tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, this.getResources().getDisplayMetrics()));
		this.tabStrip.setIndicatorColorResource(R.color.orange_indicator);
		this.tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, this.getResources().getDisplayMetrics()));
		this.tabStrip.setViewPager(this.viewPager);
		
		// Declare period string used to query payment records in period
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		// For example, in month 05 the calendar moves to month 03 and period becomes yyyy-03-01;
		// in month 01 it rolls back to month 11 of the prior year.
		cal.add(Calendar.MONTH, -2);

		String period = new StringBuilder(String.valueOf(sdf.format(
				cal.getTime()))).append("-01").toString();
		
		int size = this.merchants.size();
		this.tradeBadges = new BadgeView[size];
		
		for(int i = 0 ; i < size ; i++) {

			// Query payment records from database and relate to merchant we are looking at
			List list = Database.getInstance(this).queryRecords("where MER_ID == ? AND DATE >= ?", (String)((HashMap)this.merchants.get(i)).get("MerID"), period);
			int in = list.size();
			
			int count = 0;
			
			// Sums getCount over all matching records; for example, counts of 2 and 3 give a badge
			// text of 5.
			for(int j = 0 ; j < in ; j++) {
				
				count = count + ((PaymentRecord)list.get(j)).getCount();
				
			}
			
			// Display trade count badge
			this.tradeBadges[i] = new BadgeView(this, ((android.view.ViewGroup) this.tabStrip.getChildAt(0)).getChildAt(i)); // the strip's one child holds the tabs
			this.tradeBadges[i].setBadgePosition(2);
			this.tradeBadges[i].setText(String.valueOf(count));
			this.tradeBadges[i].setTextSize(12);
			
			// Badges with a zero count are created but stay hidden until an order event increments
			// them.
			if(count != 0)
				this.tradeBadges[i].show();

		}
		
	}
	
}
