/*
 * When a view is attached, fetches the user's bank accounts with their token and mirrors them into
 * the local SQLite store. The stored list is deleted first, then each returned account is copied
 * field by field into a BindBank row and the batch is inserted. After the insert completes, a
 * DataUpdateEvent is posted on the default EventBus so subscribers can reload. The view is used
 * only by the response handler and for error messages.
 */
package com.cytaro.cytaro_app.member_center.settings;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.BankAccountInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.db.BindBank;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.event.DataUpdateEvent;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import org.greenrobot.eventbus.EventBus;

public final class SettingPresenter extends BasePresenter implements SettingContract.Presenter {
	private final SQLite sqliteModel;
	private final UserData userData;
	private final PaymentApi apiModule;

	/**
	 * Set by attachView and cleared by detachView; the failure callback reads it through getView,
	 * so it sees null after detaching.
	 */
	private SettingContract.View2 view;

	public SettingPresenter(SQLite mSQLite, UserData mUserData, PaymentApi mApiModule) {
		super(mUserData);
		Intrinsics.checkParameterIsNotNull(mSQLite, "mSQLite");
		Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
		Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
		this.sqliteModel = mSQLite;
		this.userData = mUserData;
		this.apiModule = mApiModule;
	}

	public static final SettingContract.View2 getView(SettingPresenter presenter) {
		return presenter.view;
	}


	public final SQLite getSqliteModel() {
		return this.sqliteModel;
	}

	@Override
	public void attachView(SettingContract.View2 view2) {
		this.view = view2;
		// Replace the locally stored bank accounts with the ones returned by the server
		this.apiModule.getBankAccounts(this.userData.getToken(), (ApiCallback) (new ApiResponseHandler((AsyncView) this.view,
				0, null, 6, null) {
			@Override
			public void onSuccess(BankAccountInfo[] data) {
				Intrinsics.checkParameterIsNotNull(data, "data");
				// The insert runs inside the delete's completion callback, so new rows are written
				// only after the old ones have been removed.
				getSqliteModel().deleteBindBankArray((DbCallback.Callback) (new DbCallback2() {
					@Override
					public void onComplete() {
						// One BindBank per returned account, in the same order; an empty response
						// gives a zero-length array, which is still passed to the insert.
						BindBank[] bindBanks = new BindBank[data.length];
						int length = bindBanks.length;
						
						for (int i = 0; i < length; ++i) {
							bindBanks[i] = new BindBank(data[i].getAccount(), data[i].getUseType(),
									data[i].getBankName(), data[i].getSubBankName(), data[i].getAccountName(),
									data[i].getStatus(), data[i].getAuthStatus(), data[i].getValue(),
									data[i].getPausePostData(), data[i].getDeletePostData(),
									data[i].getRefundPostData(), data[i].getChangePostData(),
									data[i].getEnablePostData(), data[i].getFundPostData(),
									data[i].getRefFundPostData(), data[i].getCancelPostData());
						}

						SettingPresenter.this.getSqliteModel().insertBindBankArray(bindBanks,
								(DbCallback.Callback) (new DbCallback2() {
									@Override
									public void onComplete() {
										// Posted from the insert's completion callback, after the
										// delete and the insert have both completed.
										EventBus.getDefault().post(new DataUpdateEvent());
									}
								}));
					}
				}));
			}

			@Override
			public void onFailure(ApiResponse response) {
				Intrinsics.checkParameterIsNotNull(response, "response");
				if (Intrinsics.areEqual(response.getStatus(), "CDB00006")) {

					getSqliteModel().deleteBindBankArray((DbCallback.Callback) null);

				} else {
					SettingContract.View2 view = SettingPresenter.getView(SettingPresenter.this);
					if (view != null) {
						view.showMessage(response.getMessage());
					}

				}
			}
		}));

	}

	@Override
	public void detachView() {

		this.view = (SettingContract.View2) null;
	}

}
