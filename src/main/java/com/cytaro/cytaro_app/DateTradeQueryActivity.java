/*
 * Hosts a five-tab pager: onCreate styles a sliding tab strip, builds one title map per tab, gives
 * them to DateTradePagerAdapter and links the strip to the ViewPager. The news badge works as on
 * other screens, with the event bus registered in onResume and dropped in onPause, and the badge
 * built 100 ms after the menu is rebuilt.
 */
package com.cytaro.cytaro_app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;
import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;
import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

public class DateTradeQueryActivity extends FragmentActivity {
    private BadgeView newsBadge;

    /**
     * The loop in onCreate reads exactly these five titles; the third has its padding spaces
     * inside the string itself.
     */
    private String[] tabTitles = { "全部交易", "交易成功", "   未付款   ", "交易失敗", "自訂支付交易" };

    private PagerSlidingTabStrip tabStirp; // 頁籤把手
    private ViewPager viewPager;

    private ArrayList tabList;
    /**
     * Static, so it is shared by every instance of this activity and replaced on each onCreate.
     */
    private static DateTradePagerAdapter pagerAdapter;

    // 設定news按鈕顯示訊息數量
    final void setupNewsBadge(){
        // 找不到 action_news 時不建立 BadgeView
        if (findViewById(R.id.action_news) != null) {
            // Created only when the news item view is found, which the 100 ms delay in onResume
            // allows after the menu is rebuilt; while null, news events are ignored.
            newsBadge = new BadgeView(this,findViewById(R.id.action_news));
            newsBadge.setBadgePosition(4);
            newsBadge.setText(String.valueOf(AppPrefs.getInstance(this).getNewsCount()));

            newsBadge.setTextSize(12);

            if (AppPrefs.getInstance(this).getNewsCount() > 0) {
                newsBadge.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_date_trade_query);

        tabStirp = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // Sizes are converted to pixels with the display metrics: 16 sp at a scale of 2.0 gives 32
        // px, and 12 dp at density 2.0 gives 24 px.
        tabStirp.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, getResources()
                        .getDisplayMetrics()));
        tabStirp.setTabPaddingLeftRight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, getResources()
                        .getDisplayMetrics())); // 設定 tab 左右兩邊留空
        tabStirp.setIndicatorColorResource(R.color.orange_indicator); // 設定 tab 下方游標顏色
        // 48 dp becomes 144 px at density 3.0; the int cast truncates any fraction.
        tabStirp.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48, getResources()
                        .getDisplayMetrics())); // 設定 tab 游標的高度

        viewPager = (ViewPager) findViewById(R.id.pager);

        // 設定 Tab Title
        tabList = new ArrayList();
        // The bound 5 matches tabTitles; each map holds one TAB_TITLE entry for the adapter.
        for (int i = 0; i < 5; i++) {
            HashMap tabMap = new HashMap();

            tabMap.put("TAB_TITLE", tabTitles[i]);

            tabList.add(tabMap);
        }

        pagerAdapter = new DateTradePagerAdapter(this, getSupportFragmentManager(), tabList);
        viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps all other pages loaded from any position: from page
        // 0, pages 1 to 4 stay alive.
        viewPager.setOffscreenPageLimit(4); // 設定 ViewPager 預先加載之頁數

        // Called after setAdapter, since the strip builds its tabs from the pager's adapter.
        tabStirp.setViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Subscribe
    public void onGcmNewsReceive(NewsEvent event) {

        // Adds one to the shown count per event and reveals the badge, even if it started hidden
        // at 0.
        if (newsBadge != null) {
            newsBadge.increment(1);
            newsBadge.show();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
        case android.R.id.home: 
            finish();
            break;
        case R.id.action_news:
            Intent intent = new Intent();

            intent.setClass(this, NewsActivity.class);
            
            startActivity(intent);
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
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 設定消息提示數量
                setupNewsBadge();
            }
        }, 100);

    }
}
