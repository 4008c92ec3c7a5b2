/*
 * Lets the user choose whether a payment period is set and, if it is, its start and end dates,
 * then returns that choice to the calling screen. onCreate reads IS_SET_PAYMENT_DURATION,
 * START_DATE and END_DATE from the intent, and bindViews fills in a one-month default range when
 * no period was passed. The radio group, the layout click and the two date-picker listeners all
 * work on these shared fields. submit returns the three values under the same keys with RESULT_OK,
 * so the caller reads them back with the keys it sent.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.datetimepicker.date.DatePickerDialog;
import com.squareup.otto.Subscribe;
import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;
import com.readystatesoftware.viewbadger.BadgeView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SetEpgPaymentDurationActivity extends Activity {

    private RadioGroup durationGroup;
    LinearLayout durationLayout;

    // 日期欄位
    TextView startDateView;
    TextView endDateView;

    /**
     * Starts at the current time; when no period was passed, bindViews moves it one month ahead,
     * and later code sees that later date.
     */
    Calendar calendar;
    SimpleDateFormat dateFormat;

    String startDate;
    String endDate;

    /**
     * True when the caller passed an existing period; bindViews uses it to decide whether to keep
     * the incoming dates or build defaults.
     */
    boolean isSetDuration;

    DatePickerDialog startDatePicker;
    DatePickerDialog endDatePicker;

    // 接前頁參數的傳遞
    private Bundle extras;

    private BadgeView badge;

    /**
     * Needs calendar and dateFormat created and the layout set, which onCreate does before calling
     * it.
     */
    private void bindViews() {

        startDateView = (TextView) findViewById(R.id.tvStartDate);
        endDateView = (TextView) findViewById(R.id.tvEndDate);
        durationLayout = (LinearLayout) findViewById(R.id.layoutSetDuration);
        durationGroup = (RadioGroup) findViewById(R.id.rgPaymentDuration);

        // 設定點擊事件
        durationLayout.setOnClickListener(durationClickListener);

        // 設定時段事件
        durationGroup
                .setOnCheckedChangeListener(new DurationCheckListener(this));

        // With no period passed, the defaults are today and the same day one month later; Calendar
        // clamps to the end of the month, so the 31st becomes the 30th when the next month has 30
        // days. The check calls in both branches come after DurationCheckListener is attached, so
        // it can receive the initial selection.
        if (!isSetDuration) {
            // 取得時間
            startDate = dateFormat.format(calendar.getTime());

            // 一個月
            calendar.add(Calendar.MONTH, 1);

            endDate = dateFormat.format(calendar.getTime());

            // 顯示尚未設定
            durationGroup.check(R.id.radioNotSet);
        } else {
            // 顯示設定時段
            durationGroup.check(R.id.radioSetDuration);
        }

        // When a period was passed, these fields show START_DATE and END_DATE unchanged.
        startDateView.setText(startDate);
        endDateView.setText(endDate);
    }

    /**
     * Created during construction with this activity, so it already exists when bindViews attaches
     * it.
     */
    private View.OnClickListener durationClickListener = new DurationClickListener(
            this);

    /**
     * The callbacks for the start and end pickers are kept as fields, so dialogs created later can
     * use them.
     */
    DatePickerDialog.OnDateSetListener startDateSetListener = new StartDateSetListener(
            this);

    DatePickerDialog.OnDateSetListener endDateSetListener = new EndDateSetListener(
            this);

    /**
     * Creates nothing until action_news has a view; the badge text is the stored count, and the
     * badge is shown only when that count is above zero.
     */
    final void setupBadge() {

        if (findViewById(R.id.action_news) != null) {

            badge = new BadgeView(this, findViewById(R.id.action_news));
            badge.setBadgePosition(4);
            badge.setText(String.valueOf(AppPrefs.getInstance(SetEpgPaymentDurationActivity.this).getNewsCount()));
            badge.setTextSize(12);

            if (AppPrefs.getInstance(this).getNewsCount() > 0) {

                badge.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 加入 Home 圖示
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // 接前頁參數的傳遞
        extras = getIntent().getExtras();
        // getExtras returns null when the starting intent carries no extras, so every caller must
        // supply them; a missing boolean reads as false and missing strings read as null.
        isSetDuration = extras.getBoolean("IS_SET_PAYMENT_DURATION");
        startDate = extras.getString("START_DATE");
        endDate = extras.getString("END_DATE");

        // 初始化
        calendar = Calendar.getInstance();
        // Must exist before bindViews, which formats the default dates with it.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        setContentView(R.layout.activity_set_epg_payment_duration);

        bindViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Subscribe
    public void onGcmNewsReceive(NewsEvent event) {

        if (badge != null) {

            badge.increment(1);
            badge.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_news:

                Intent newsIntent = new Intent();
                newsIntent.setClass(SetEpgPaymentDurationActivity.this, NewsActivity.class);
                startActivity(newsIntent);
                return true;

            case android.R.id.home:

                finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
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

        // DurationResumeTask runs on the main thread 100 ms after the menu rebuild is requested.
        new Handler().postDelayed(new DurationResumeTask(this), 100);
    }

    /**
     * Public with one View parameter, the form Android needs for a layout onClick handler; it
     * returns the current values under the keys onCreate read them from and then closes the
     * screen.
     */
    public void submit(View view) {

        Intent resultIntent = new Intent();
        Bundle resultExtras = new Bundle();

        resultExtras.putBoolean(
                "IS_SET_PAYMENT_DURATION",
                isSetDuration);
        resultExtras.putString("START_DATE", startDate);
        resultExtras.putString("END_DATE", endDate);

        resultIntent.putExtras(resultExtras);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
