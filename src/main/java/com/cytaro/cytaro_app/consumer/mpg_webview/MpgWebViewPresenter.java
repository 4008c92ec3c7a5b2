/*
 * Runs a web payment in two requests. startPayment shows progress and requests a token using the
 * user's token and "WV". The token hash and the trade number then go to the SPGATEWAY or CYTARO
 * trade request. A successful response becomes a URL and a query-string body, which the view posts
 * before it is refreshed. The view field is read when each response arrives.
 */
package com.cytaro.cytaro_app.consumer.mpg_webview;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.Atf09Request;
import com.cytaro.module.data.AtfToken;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import kotlin.jvm.internal.Intrinsics;

public final class MpgWebViewPresenter extends BasePresenter implements MpgWebViewContract.Presenter {
	private final UserData userData;
	private final PaymentApi apiModule;
	private MpgWebViewContract.View view;
	/**
	 * Set by the first startPayment; while it is true, later calls return without sending
	 * anything.
	 */
	private boolean requesting;

	public MpgWebViewPresenter(UserData mUserData, PaymentApi mApiModule) {
		super(mUserData);
		userData = mUserData;
		apiModule = mApiModule;
	}

	/**
	 * These static bridges let the anonymous handlers reach the private query methods and the view
	 * field.
	 */
	public static void access$queryTradeSpgateway(MpgWebViewPresenter presenter, String tradeNo, String tokenHash) {
		presenter.queryTradeSpgateway(tradeNo, tokenHash);
	}

	private final void queryTradeSpgateway(String tradeNo, String tokenHash) {
		// The handler gets the view as it is at request time, but the success callback reads the
		// field again.
		apiModule.requestSpgatewayTrade(tradeNo, tokenHash, new ApiResponseHandler(view, 0, null, 6, null) {
			@Override
			public void onSuccess(Atf09Request data) {
				Intrinsics.checkParameterIsNotNull(data, "data");
				// Null when no view is attached; in that case the response is dropped.
				MpgWebViewContract.View view = access$getView$p(MpgWebViewPresenter.this);
				if (view != null) {
					// The post data is flattened into a query string, which postData sends as the
					// form body.
					String body = data.getPostData()
						.toQueryString();
					view.postData(data.getUrl(), body);
				}

				view = access$getView$p(MpgWebViewPresenter.this);
				if (view != null) {
					view.refreshData();
				}
			}
		});
	}

	public static void access$queryTradeCytaro(MpgWebViewPresenter presenter, String tradeNo, String tokenHash) {
		presenter.queryTradeCytaro(tradeNo, tokenHash);
	}

	private final void queryTradeCytaro(String tradeNo, String tokenHash) {
		apiModule.requestCytaroTrade(tradeNo, tokenHash, new ApiResponseHandler(view, 0, null, 6, null) {
			@Override
			public void onSuccess(Atf09Request data) {
				Intrinsics.checkParameterIsNotNull(data, "data");
				MpgWebViewContract.View view = access$getView$p(MpgWebViewPresenter.this);
				if (view != null) {
					String body = data.getPostData()
						.toQueryString();
					view.postData(data.getUrl(), body);
				}

				view = access$getView$p(MpgWebViewPresenter.this);
				if (view != null) {
					view.refreshData();
				}
			}
		});
	}

	public static final MpgWebViewContract.View access$getView$p(MpgWebViewPresenter presenter) {
		return presenter.view;
	}

	@Override
	public void startPayment(final MpgPaymentType type, final String tradeNo) {
		Intrinsics.checkParameterIsNotNull(type, "type");
		Intrinsics.checkParameterIsNotNull(tradeNo, "tradeNo");
		// Stops payments from overlapping, for example when a second onResume calls this again.
		if (!requesting) {
			requesting = true;
			MpgWebViewContract.View currentView = view;
			if (currentView != null) {
				currentView.showProgress();
			}
			apiModule.requestToken(userData.getToken(), "WV", new ApiResponseHandler(view, 0, null, 6, null) {
				@Override
				public void onSuccess(AtfToken atf09Data) {
					Intrinsics.checkParameterIsNotNull(atf09Data, "data");
					// The token hash from this response is passed to the trade request chosen by
					// type.
					switch (type) {
						case SPGATEWAY :
							MpgWebViewPresenter.access$queryTradeSpgateway(MpgWebViewPresenter.this, tradeNo, atf09Data.getTokenHash());
							break;
						case CYTARO :
							MpgWebViewPresenter.access$queryTradeCytaro(MpgWebViewPresenter.this, tradeNo, atf09Data.getTokenHash());
							break;
						default :
							break;
					}
				}
			});
		}

	}

	@Override
	public void attachView(MpgWebViewContract.View mvpView) {
		Intrinsics.checkParameterIsNotNull(mvpView, "view");
		// Replaces any earlier view; callbacks still in flight will deliver to this one.
		view = mvpView;
	}

	@Override
	public void detachView() {
	}
}
