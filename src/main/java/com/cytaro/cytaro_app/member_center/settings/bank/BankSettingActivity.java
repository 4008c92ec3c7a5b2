package com.cytaro.cytaro_app.member_center.settings.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.member_center.settings.bank.account.view.BankAccountSettingFragment;
import com.cytaro.cytaro_app.member_center.settings.bank.accountlist.AccountListFragment;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Bank accounts (SettingMainActivity, WithdrawMainActivity, WithdrawSetActivity): two pages, every bound
 * account (AccountListFragment) and the refund/withdraw accounts (BankAccountSettingFragment), over one
 * presenter; the add button binds a new account (BindBankAccActivity) and the list reloads when it succeeds.
 */
public final class BankSettingActivity extends BaseToolbarActivity implements BankSettingContract.BankSettingView,
        HasSupportFragmentInjector {

    public BankSettingContract.Presenter presenter;
    public AccountListFragment accountListFragment;
    public BankAccountSettingFragment bankAccountSettingFragment;
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_setting;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Presenter doesn't extend StatefulCallbacks, so the object behind it must also implement
        // that interface for this cast to succeed.
        return (StatefulCallbacks) presenter;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Fragments of this activity take their injections from this injector.
        return fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("金融帳戶設定");
        // The pager follows this order: position 0 is the bound-account list and 1 is
        // refund/withdraw. titles must keep the same order and length.
        final Fragment[] pages = {accountListFragment, bankAccountSettingFragment};
        final String[] titles = {"綁定帳戶", "退款/提領帳戶"};
        ((ViewPager) findCachedView(R.id.vp_bank)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same two prebuilt fragments are handed out. FragmentPagerAdapter asks only
                // for pages it doesn't already hold.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Request code 1 links this start to the check in onActivityResult, so change both
        // together.
        findCachedView(R.id.btn_add_bank).setOnClickListener(v ->
                startActivityForResult(new Intent(this, BindBankAccActivity.class), 1));
        // The main view is attached before loadAccounts, so any view call the load makes finds
        // this activity.
        presenter.attachMainView(this);
        presenter.loadAccounts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed binding leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            presenter.loadAccounts();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        findCachedView(R.id.pb_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findCachedView(R.id.pb_loading).setVisibility(View.GONE);
    }

    @Override
    public void setWarningVisible(boolean visible) {
        findCachedView(R.id.tv_warning).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast2(String message) {
        showCenteredToast(this, message);
    }

    @Override
    public void showAlert(String message) {
        new MessageDialog.Builder(this).setMessage(message).setPositiveButton("確定", null).build().show();
    }
}
