package com.cytaro.cytaro_app.verify.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.Navigator;

/**
 * The address a login asks the member to confirm (started with TOKEN for result 6405): city and town
 * picked from the lists, the street typed, saved through the presenter.
 */
public class VerifyAddressActivity extends BaseActivity2 implements VerifyAddressContract.VerifyAddressView {
    public VerifyAddressContract.VerifyAddressPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so presenter is set before the restore and the
        // click handler use it.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_address);
        // State is restored only on a re-creation, before the view is attached in onResume.
        if (savedInstanceState != null) presenter.restoreState(savedInstanceState);
        findViewById(R.id.btn_confirm).setOnClickListener(
                v -> presenter.showAddress(((EditText) findViewById(R.id.edit_address)).getText().toString()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is attached only while the screen is resumed; it is detached again in onPause.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    public void showCityList(CharSequence[] cities) {
        // The city field opens a list only after the presenter has sent one; each call replaces
        // the previous handler.
        findViewById(R.id.tv_city).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(cities, (dialog, which) -> presenter.selectCity(which)).show());
    }

    @Override
    public void showTownList(int cityIndex) {
        // Town names are fetched from the presenter at each tap, for the city index passed here.
        findViewById(R.id.tv_town).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(presenter.getTownNames(cityIndex), (dialog, which) -> presenter.selectTown(which)).show());
    }

    @Override
    public void setCityText(String city) {
        ((TextView) findViewById(R.id.tv_city)).setText(city);
    }

    @Override
    public void setTownText(String town) {
        ((TextView) findViewById(R.id.tv_town)).setText(town);
    }

    @Override
    public void showToast3(String text) {
        showCenteredToast(this, text);
    }

    @Override
    public void showReloginDialog() {
        // The dialog cannot be cancelled, so the only way out is the login screen.
        new MessageDialog.Builder(this).setMessage("請重新登入。").setCancelable(false)
                .setPositiveButton("好!", v -> Navigator.ActivityLocker.goToLogin(this)).build().show();
    }

    @Override
    public void showProgress() {
        // RESULT_OK tells the caller that the address step is done.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
