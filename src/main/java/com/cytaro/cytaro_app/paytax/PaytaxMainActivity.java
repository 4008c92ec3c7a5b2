/*
 * Tax payment menu screen with five category buttons, a progress overlay and a text containing
 * links. ButterKnife fills the view fields after the layout is set, and PaytaxPresenterInjector
 * supplies the presenter separately. Each resume registers for EventBus updates and attaches the
 * presenter, and each pause undoes both; a DataUpdateEvent attaches the presenter again. The
 * presenter drives the screen through the set...Enabled calls. A click on an enabled button
 * reports its category back, and the presenter can answer with startScan to open the scan screen.
 */
package com.cytaro.cytaro_app.paytax;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.event.DataUpdateEvent;
import com.cytaro.cytaro_app.paytax.scan.PaytaxScanActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaytaxMainActivity extends BaseActivity3 implements PaytaxContract.View2 {

    /**
     * Set by PaytaxPresenterInjector; must be set before onResume, which calls attachView.
     */
    PaytaxContract.Presenter presenter;
    @BindView(R.id.btn_back_complex)
    Button btnBackComplex;
    @BindView(R.id.btn_complex)
    Button btnComplex;
    @BindView(R.id.btn_house)
    Button btnHouse;
    @BindView(R.id.btn_land)
    Button btnLand;
    @BindView(R.id.btn_license)
    Button btnLicense;
    @BindView(R.id.layout_progress)
    FrameLayout layoutProgress;
    @BindView(R.id.tv_paytax_web)
    TextView tvPaytaxWeb;


    /**
     * Shared by all five buttons; it maps the clicked view id to its category. Ids not listed fall
     * through the switch and are ignored.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_complex:
                    presenter.selectCategory(PaytaxContract.PaytaxCategory.Complex);
                    break;
                case R.id.btn_license:
                    presenter.selectCategory(PaytaxContract.PaytaxCategory.License);
                    break;
                case R.id.btn_house:
                    presenter.selectCategory(PaytaxContract.PaytaxCategory.House);
                    break;
                case R.id.btn_land:
                    presenter.selectCategory(PaytaxContract.PaytaxCategory.Land);
                    break;
                case R.id.btn_back_complex:
                    presenter.selectCategory(PaytaxContract.PaytaxCategory.BackComplex);
                    break;

            }

        }
    };

    @Override
    public void startScan(Bundle bundle) {
        // The bundle from the presenter is copied into the intent extras for the scan screen.
        final Intent scanIntent = new Intent(PaytaxMainActivity.this, PaytaxScanActivity.class);
        scanIntent.putExtras(bundle);
        startActivity(scanIntent);
        // Slide animation for the transition; it has to come right after startActivity to apply to
        // it.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void setComplexEnabled(boolean enabled) {
        // Null once the bindings are cleared by unbind; the call then does nothing.
        if (btnComplex != null) {
            // Disabled buttons are greyed and not clickable. Enabling restores the black
            // background, and the shared click listener is attached only in this enable branch.
            if (!enabled) {
                // disable the button
                btnComplex.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_300));
                btnComplex.setEnabled(false);
                btnComplex.setClickable(false);
            } else {
                // enable the button
                btnComplex.setClickable(true);
                btnComplex.setBackgroundColor(ContextCompat.getColor(PaytaxMainActivity.this, R.color.md_black_1000));
                btnComplex.setEnabled(true);
                btnComplex.setOnClickListener(buttonClickListener);
            }
        }
    }

    @Override
    public void setLicenseEnabled(boolean enabled) {
        // Same pattern as setComplexEnabled, applied to the license button.
        if (btnLicense != null) {
            if (!enabled) {
                // disable the button
                btnLicense.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_300));
                btnLicense.setEnabled(false);
                btnLicense.setClickable(false);
            } else {
                // enable the button
                btnLicense.setClickable(true);
                btnLicense.setBackgroundColor(ContextCompat.getColor(PaytaxMainActivity.this, R.color.md_black_1000));
                btnLicense.setEnabled(true);
                btnLicense.setOnClickListener(buttonClickListener);
            }
        }
    }

    @Override
    public void setHouseEnabled(boolean enabled) {
        // Same pattern as setComplexEnabled, applied to the house button.
        if (btnHouse != null) {
            if (!enabled) {
                // disable the button
                btnHouse.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_300));
                btnHouse.setEnabled(false);
                btnHouse.setClickable(false);
            } else {
                // enable the button
                btnHouse.setClickable(true);
                btnHouse.setBackgroundColor(ContextCompat.getColor(PaytaxMainActivity.this, R.color.md_black_1000));
                btnHouse.setEnabled(true);
                btnHouse.setOnClickListener(buttonClickListener);
            }
        }
    }

    @Override
    public void setLandEnabled(boolean enabled) {
        // Same pattern as setComplexEnabled, applied to the land button.
        if (btnLand != null) {
            if (!enabled) {
                // disable the button
                btnLand.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_300));
                btnLand.setEnabled(false);
                btnLand.setClickable(false);
            } else {
                // enable the button
                btnLand.setClickable(true);
                btnLand.setBackgroundColor(ContextCompat.getColor(PaytaxMainActivity.this, R.color.md_black_1000));
                btnLand.setEnabled(true);
                btnLand.setOnClickListener(buttonClickListener);
            }
        }
    }

    @Override
    public void setBackComplexEnabled(boolean enabled) {
        if (btnBackComplex != null) {
            // Unlike the other setters, every call makes this button visible, whether it enables
            // or disables it.
            btnBackComplex.setVisibility(View.VISIBLE);
            if (!enabled) {
                // disable the button
                btnBackComplex.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_300));
                btnBackComplex.setEnabled(false);
                btnBackComplex.setClickable(false);
            } else {
                // enable the button
                btnBackComplex.setClickable(true);
                btnBackComplex.setBackgroundColor(ContextCompat.getColor(PaytaxMainActivity.this, R.color.md_black_1000));
                btnBackComplex.setEnabled(true);
                btnBackComplex.setOnClickListener(buttonClickListener);
            }
        }
    }

    @Override
    public void showProgress() {
        // The null check guards against calls that arrive after the bindings are cleared.
        if (layoutProgress != null) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (layoutProgress != null) {
            layoutProgress.setVisibility(View.GONE);
        }

    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Returned without a cast, so the presenter interface must itself be a StatefulCallbacks.
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytax_main);
        // Binds the annotated fields through PaytaxMainActivity_ViewBinding; it must follow
        // setContentView so the views exist.
        ButterKnife.bind(this);
        setToolbarTitle("繳稅GO");
    }

    @Override
    protected void onPause() {

        // The isRegistered checks keep register and unregister balanced, since EventBus throws
        // when the same subscriber registers twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Detached on every pause and attached again in onResume, so the presenter's view link
        // follows the screen's visibility.
        presenter.detachView();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs on every resume, including the first one after onCreate.
        presenter.attachView(this);
        if(tvPaytaxWeb!=null) {
            // Android N added the flags overload of Html.fromHtml; older versions fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvPaytaxWeb.setText(Html.fromHtml(getString(R.string.paytax_warning_4), Html.FROM_HTML_MODE_LEGACY));

            } else {
                tvPaytaxWeb.setText(Html.fromHtml(getString(R.string.paytax_warning_4)));
            }

            // Lets taps on links in the rendered HTML open them.
            tvPaytaxWeb.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Delivered on the main thread, so the presenter may touch views; attaching again reruns
     * whatever attachView loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(DataUpdateEvent event) {

        presenter.attachView(this);

    }
}
