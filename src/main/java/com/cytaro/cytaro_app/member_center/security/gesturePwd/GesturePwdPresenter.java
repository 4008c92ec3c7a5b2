/*
 * Sends a confirmed gesture pattern to the payment API with the user's token and reports the
 * outcome to whichever view is attached. On success it refreshes the view, writes two preference
 * values, marks the pattern as set and shows the success dialog; on failure it resets the view.
 * Because patternSet stays true once set, a view attached later, such as the activity after it
 * resumes, gets the success dialog immediately from attachView.
 */
package com.cytaro.cytaro_app.member_center.security.gesturePwd;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.pref.PrefsStore;

public final class GesturePwdPresenter extends BasePresenter implements GesturePwdContract.Presenter{

	private final PrefsStore prefModel;
	private final PaymentApi apiModule;
	private final UserData userData;

	/**
	 * Null between detachView and the next attachView; the callbacks re-read it through getView,
	 * so a reply after detaching touches no screen.
	 */
	private GesturePwdContract.View2 view;
	/**
	 * Becomes true only after a successful save and is never cleared in this class.
	 */
	private boolean patternSet;

	public GesturePwdPresenter(PrefsStore mPrefModel, PaymentApi mApiModule, UserData mUserData) {
		super(mUserData);
		Intrinsics.checkParameterIsNotNull(mPrefModel, "mPrefModel");
		Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
		Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
		this.prefModel = mPrefModel;
		this.apiModule = mApiModule;
		this.userData = mUserData;
	}

	public static final GesturePwdContract.View2 getView(GesturePwdPresenter presenter) {
		return presenter.view;
	}


	public static final void setPatternSet(GesturePwdPresenter presenter, boolean set) {
		presenter.patternSet = set;
	}

	public final PrefsStore getPrefModel() {
		return this.prefModel;
	}

	@Override
	public void attachView(GesturePwdContract.View2 view2) {
		Intrinsics.checkParameterIsNotNull(view2, "view");
		this.view = view2;
		if (this.patternSet) {
			GesturePwdContract.View2 view = this.view;
			if (view != null)
				view.showSetupSuccess();

		}

	}

	@Override
	public void savePattern(String graphicLock) {
		Intrinsics.checkParameterIsNotNull(graphicLock, "graphicLock");
		GesturePwdContract.View2 view2 = this.view;
		if (view2 != null) {
			view2.hideProgress();
		}
		// The handler is built with the view attached at call time; the overrides below still look
		// the view up afresh after the base handling.
		this.apiModule.setGraphicLock(this.userData.getToken(), graphicLock, (ApiCallback) (new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
			@Override
			public void onSuccess(ApiResponse response) {
				Intrinsics.checkParameterIsNotNull(response, "response");
				super.onSuccess(response);
				GesturePwdContract.View2 view2 = GesturePwdPresenter.getView(GesturePwdPresenter.this);
				if (view2 != null) {
					view2.refreshData();
				}

				// Stores login method 1 and a remind count of 3 before flagging success, so these
				// preferences are written even when no view is attached.
				GesturePwdPresenter.this.getPrefModel().setLoginMethod(1);
				GesturePwdPresenter.this.getPrefModel().setRemindFingerprintCount(3);
				GesturePwdPresenter.setPatternSet(GesturePwdPresenter.this, true);
				view2 = GesturePwdPresenter.getView(GesturePwdPresenter.this);
				if (view2 != null) {
					view2.showSetupSuccess();
				}

			}

			@Override
			public void onFailure(ApiResponse response) {
				Intrinsics.checkParameterIsNotNull(response, "response");
				super.onFailure(response);
				GesturePwdContract.View2 view2 = GesturePwdPresenter.getView(GesturePwdPresenter.this);
				if (view2 != null) {
					view2.resetGesture();
				}
			}
		}));
	}

	@Override
	public void detachView(){

		view = null;
	}

}
