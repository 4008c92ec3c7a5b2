/*
 * Settings menu screen whose two entries open the bank account and credit card settings screens.
 * onCreate wires both entries and then attaches the injected presenter, which immediately starts
 * syncing the locally stored bank accounts with the server.
 */
package com.cytaro.cytaro_app.member_center.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.member_center.settings.credit_card.SettingCreditCardsActivity;

import java.util.HashMap;

public final class SettingMainActivity extends BaseToolbarActivity implements SettingContract.View2{

	/**
	 * Filled by SettingPresenterInjector; each read below throws while it is still null.
	 */
	public SettingContract.Presenter presenter;

	private HashMap viewCache;
	/**
	 * The int id is autoboxed as the map key; a miss calls findViewById and stores the result for
	 * later calls.
	 */
	@Override
	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		Object view = this.viewCache.get(i);
		if (view == null) {
			view = this.findViewById(i);
			this.viewCache.put(i, view);
		}

		return (View) view;
	}
	
	@Override
	public StatefulCallbacks getBasePresenter() {
		SettingContract.Presenter presenter = this.presenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
		}

		return (StatefulCallbacks) presenter;

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setToolbarTitle("金融工具設定");
		((FrameLayout) this.findCachedView(R.id.btn_setting_bank))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						Intent intent = new Intent((Context) SettingMainActivity.this, BankSettingActivity.class);
						SettingMainActivity.this.startActivity(intent);
					}
				});
		((FrameLayout) this.findCachedView(R.id.btn_setting_credit_card)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				Intent intent = new Intent((Context) SettingMainActivity.this, SettingCreditCardsActivity.class);
				SettingMainActivity.this.startActivity(intent);
			}
		});
		// Attached after the click handlers are set, so the bank sync it triggers starts on a
		// fully wired screen.
		SettingContract.Presenter presenter = this.presenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
		}
		presenter.attachView((SettingContract.View2) this);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		// The toolbar home button closes this screen; other items go to the default handling.
		if (item.getItemId() == android.R.id.home) {
			this.finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

}
