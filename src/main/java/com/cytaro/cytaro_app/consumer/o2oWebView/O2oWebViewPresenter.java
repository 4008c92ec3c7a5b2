/*
 * Presenter for a web view screen. Once a view is attached and the user has a token, it checks the
 * host of a fixed address with the payment API before the site is shown. attachView stores the
 * view and either starts the check through release or asks the view to open a server check.
 * release splits the address and rejects it unless it starts with "https" and has a host part;
 * otherwise it sends the host to checkDomain. The API callbacks reach the view through the static
 * getView accessor, and validateIntent reports whether the check was started.
 */
package com.cytaro.cytaro_app.consumer.o2oWebView;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.util.Logger;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class O2oWebViewPresenter extends BasePresenter implements O2OWebViewContract.Presenter {
    private final UserData userData;
    private final PaymentApi apiModule;
    private final String address;

    private O2OWebViewContract.View2 view;
    /**
     * Set to true only when attachView finds a token and never reset to false, so validateIntent
     * keeps returning true after that.
     */
    private boolean loadStarted;

    public O2oWebViewPresenter(UserData mUserData, PaymentApi mApiModule, String mAddress) {
        Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
        Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
        Intrinsics.checkParameterIsNotNull(mAddress, "mAddress");
        this.userData = mUserData;
        this.apiModule = mApiModule;
        this.address = mAddress;
    }

    @Override public void attachView(O2OWebViewContract.View2 view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        // A non-empty token starts the domain check at once. An empty one hands control to the
        // view's server check and leaves loadStarted false.
        if (userData.getToken().length() > 0) {
            loadStarted = true;
            release();
        } else {
            O2OWebViewContract.View2 view2 = this.view;
            if (view2 != null) {
                view2.openCheckServer();
            }
        }
    }

    @Override public boolean validateIntent() {
        return loadStarted;
    }

    @Override public void release() {
        // An empty address does nothing at all: no check, no dialog and no call on the view.
        if (!Intrinsics.areEqual(address, "")) {
            // the host part of the address, e.g. "https://host/..." -> "host"
            List parts = StringsKt.split(address, new String[]{"/"}, false, 0);
            // Logs the host when the split gives at least three parts, otherwise the whole
            // address.
            Logger.logDebug("", parts.size() > 2 ? (String) parts.get(2) : address);

            if (!StringsKt.startsWith(address, "https", false) || parts.size() < 3) {
                O2OWebViewContract.View2 view3 = view;
                if (view3 != null) {
                    view3.showUnavailableDialog(address);
                }
                return;
            } else {
                O2OWebViewContract.View2 view4 = view;
                if (view4 != null) {
                    view4.hideProgress();
                }

                // Only the host at index 2 is sent, and the view is handed to the handler as an
                // AsyncView. The callbacks run later and read the presenter's current view through
                // getView.
                apiModule.checkDomain((String) parts.get(2),
                        new ApiResponseHandler((AsyncView) view, 0, null, 6,
                                null) {
                            // On success the view is refreshed, then shown the redirect dialog
                            // with the host and full address, then asked to show the site for the
                            // host, in that order. Each step is skipped while the view is null.
                            @Override public void onSuccess(ApiResponse apiResponse) {
                                Intrinsics.checkParameterIsNotNull(apiResponse, "response");
                                O2OWebViewContract.View2 view = O2oWebViewPresenter.getView(
                                        O2oWebViewPresenter.this);
                                if (view != null) {
                                    view.refreshData();
                                }
                                O2OWebViewContract.View2 view2 = O2oWebViewPresenter.getView(
                                        O2oWebViewPresenter.this);
                                if (view2 != null) {
                                    view2.showRedirectDialog((String) parts.get(2),
                                        O2oWebViewPresenter.this.getAddress());
                                }

                                O2OWebViewContract.View2 view3 = O2oWebViewPresenter.getView(
                                        O2oWebViewPresenter.this);
                                if (view3 != null) {
                                    view3.showWebSite((String) parts.get(2));
                                }
                            }

                            // A failed check shows the unavailable dialog with the full address
                            // rather than the host.
                            @Override public void onFailure(ApiResponse apiResponse) {
                                Intrinsics.checkParameterIsNotNull(apiResponse, "response");
                                O2OWebViewContract.View2 view =
                                        O2oWebViewPresenter.getView(O2oWebViewPresenter.this);
                                if (view != null) {
                                    view.showUnavailableDialog(
                                            O2oWebViewPresenter.this.getAddress());
                                }
                            }
                        });
            }
        }
    }

    /**
     * Does nothing, so the view field keeps its value after this call.
     */
    @Override public void detachView() {
    }

    /**
     * Static accessor for the private view field, used by the anonymous API handler in release.
     */
    public static final O2OWebViewContract.View2 getView(O2oWebViewPresenter o2oWebViewPresenter) {
        return o2oWebViewPresenter.view;
    }

    public final String getAddress() {
        return address;
    }
}
