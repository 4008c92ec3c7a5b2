/*
 * Drives MOTP binding for the activity. bind shows progress, asks OtpGenerator for a code, sends
 * it with the token and device id through PaymentApi.bindMotp, and maps the response to a success
 * dialog, a failure dialog or a plain message. calibrate only regenerates a code and refreshes the
 * view. The view is held between attachView and detachView, and each asynchronous callback reads
 * it again through getView, so updates are skipped once it is detached. restoreState can replace
 * the token, and saveState writes it back under TOKEN.
 */
package com.cytaro.cytaro_app.motp.bind;

import android.os.Bundle;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.otp.OtpCallbacks;
import com.cytaro.cytaro_app.otp.OtpGenerator;

/**
 * Presenter of BindMotpActivity
 */

public final class BindMotpPresenter implements BindMotpContract.Presenter {

  /**
   * Null while detached, so every use is null-checked.
   */
  private BindMotpContract.View view;
  private String token;
  private String deviceId;
  private final OtpGenerator motpModel;
  private final PaymentApi apiModule;

  public BindMotpPresenter(String mToken,
                           String mDeviceId,
                           OtpGenerator mMotpModel,
                           PaymentApi mApiModule) {
    this.token = mToken;
    this.deviceId = mDeviceId;
    this.motpModel = mMotpModel;
    this.apiModule = mApiModule;
  }

  public final String getToken() {
    return this.token;
  }

  public final String getDeviceId() {
    return this.deviceId;
  }

  public final PaymentApi getApiModule() {
    return this.apiModule;
  }

  @Override
  public void bind() {
    BindMotpContract.View motpView = this.view;
    if (motpView != null) {
      motpView.showProgress("綁定中...");
    }
    this.motpModel.generate(new OtpCallbacks.OtpCallback() {
      @Override
      public void onOtp(String motp, int remainedTime) {
        if (!"ERROR".equals(motp)) {
          // The OTP is sent only if generation did not return "ERROR"; on "ERROR" nothing is sent
          // and the user is told the bind failed.
          BindMotpPresenter.this.getApiModule().bindMotp(BindMotpPresenter.this.getToken(), motp, BindMotpPresenter.this.getDeviceId(), new ApiResponseHandler(BindMotpPresenter.getView(BindMotpPresenter.this), 0, null, 6, null) {
            @Override
            public void onFailure(ApiResponse response) {
              // refreshData runs before any outcome is shown, on every failure path.
              BindMotpContract.View motpView = BindMotpPresenter.getView(BindMotpPresenter.this);
              if (motpView != null) {
                motpView.refreshData();
              }

              String status = response.getStatus();
              int statusHash = status.hashCode();
              // The status is matched first by its hash and then by equals, so only an exact
              // MOTP10010 leads to success and only an exact APP20017 leads to the failed dialog.
              // Any other status, including one whose hash matches but whose text does not, falls
              // through to showing the server message.
              if (statusHash != -1914017038) {
                if (statusHash == 1937358327 && status.equals("APP20017")) {
                  motpView = BindMotpPresenter.getView(BindMotpPresenter.this);
                  if (motpView != null) {
                    motpView.showBindFailedDialog();
                  }

                  return;
                }
              } else if (status.equals("MOTP10010")) {
                motpView = BindMotpPresenter.getView(BindMotpPresenter.this);
                if (motpView != null) {
                  // MOTP10010 counts as bound even though it arrives through onFailure.
                  motpView.showBindSuccess();
                  return;
                }

                return;
              }

              // Example: a status of "APP99999" equals neither constant, so it reaches here and
              // its message is shown.
              motpView = BindMotpPresenter.getView(BindMotpPresenter.this);
              if (motpView != null) {
                motpView.showMessage(response.getMessage());
              }

            }

            @Override
            public void onRestoreCode(String restoreCode) {
              BindMotpContract.View motpView = BindMotpPresenter.getView(BindMotpPresenter.this);
              if (motpView != null) {
                motpView.refreshData();
              }

              motpView = BindMotpPresenter.getView(BindMotpPresenter.this);
              if (motpView != null) {
                motpView.showBindSuccess();
              }

            }
          });
        } else {
          BindMotpContract.View motpView = BindMotpPresenter.getView(BindMotpPresenter.this);
          if (motpView != null) {
            motpView.refreshData();
            motpView.showMessage("綁定失敗");
          }
        }

      }
    });
  }

  @Override
  public void calibrate() {
    BindMotpContract.View motpView = this.view;
    if (motpView != null) {
      motpView.showProgress("請稍等...");
    }

    this.motpModel.generate(new OtpCallbacks.OtpCallback() {
      @Override
      public void onOtp(String motp, int remainedTime) {
        // The generated code isn't sent anywhere here; only refreshData runs once the generator
        // reports back.
        BindMotpContract.View motpView = BindMotpPresenter.getView(BindMotpPresenter.this);
        if (motpView != null) {
          motpView.refreshData();
        }

      }
    });
  }

  @Override
  public void attachView(BindMotpContract.View view) {
    this.view = view;
    // This is checked on every attach, so the relogin dialog reappears on each onStart while the
    // token is empty.
    if (this.token.length() == 0) {
      BindMotpContract.View motpView = this.view;
      if (motpView != null) {
        motpView.showReloginDialog();
      }
    }

  }

  @Override
  public void release() {

  }

  @Override
  public void detachView() {
    // Callbacks that complete after this find a null view and skip their UI updates.
    view = null;
  }

  @Override
  public void restoreState(Bundle bundle) {
    String savedToken = bundle.getString("TOKEN");
    // Replaces the token given at construction with the saved one.
    this.token = savedToken;
  }

  @Override
  public Bundle saveState(Bundle bundle) {
    bundle.putString("TOKEN", this.token);
    return bundle;
  }

  /**
   * Static accessor the anonymous callbacks use to read the current view field rather than a
   * captured copy.
   */
  public static final BindMotpContract.View getView(BindMotpPresenter presenter) {
    return presenter.view;
  }
}
