/*
 * Presenter for the identity verification screen. It holds the session token and RegisterData,
 * loads member info when a view attaches, and validates and submits the identity form. attachView
 * sets the view and detachView clears it, and every callback re-reads the view field and checks it
 * for null, because responses can arrive after detach. Token and RegisterData are carried across
 * recreation by saveState and restoreState, which must use the same bundle keys.
 */
package com.cytaro.cytaro_app.verify.identity;

import android.os.Bundle;
import android.os.Parcelable;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.MemberAccountLimits;
import com.cytaro.module.data.MemberAuth;
import com.cytaro.module.data.MemberProfile;
import com.cytaro.module.data.MemberTalk;
import com.cytaro.module.data.MemberVerification;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.library.Helper;
import com.cytaro.cytaro_app.register.RegisterData;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityContract.VerifyIdentityPresenter;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityContract.VerifyIdentityView;

public final class IdentityVerificationPresenter extends BasePresenter implements VerifyIdentityPresenter {
  private final PaymentApi mApiModule;

  private String mToken;

  private RegisterData mRegisterData;


  /**
   * Set to true only in the member-info success callback. While it is false, each attachView with
   * a non-empty token sends another request, so a failed load is retried on the next attach.
   */
  private boolean loaded ;

  private VerifyIdentityView view;

  public IdentityVerificationPresenter(String mToken, RegisterData mRegisterData, UserData userData, PaymentApi mApiModule) {
    super(userData);
    this.mToken = mToken;
    this.mRegisterData = mRegisterData;
    this.mApiModule = mApiModule;
  }

  /**
   * Month is 1-based: 4, 6, 9 and 11 give 30, and 2 gives 29 when Helper.isLeapYear(year) is true,
   * else 28. Any other value, including out-of-range ones such as 0 or 13, falls through to 31.
   */
  @Override
  public int getDaysInMonth(int year, int month) {
    boolean leap = Helper.isLeapYear(year);
    switch (month){
      case 4:
      case 6:
      case 9:
      case 11: return 30;
      case 2: return leap ? 29 : 28;
      default: return 31;
    }
  }

  @Override
  public Bundle saveState(Bundle bundle) {
    // These keys must match the ones read in restoreState. The base presenter's state is added
    // after this class's own.
    bundle.putParcelable(RegisterData.TAG, mRegisterData);
    bundle.putString("TOKEN", mToken);
    return super.saveState(bundle);
  }

  @Override
  public void attachView(VerifyIdentityView view) {
    this.view = view;
    // An empty token ends the attach here: the view is asked to relogin, and no member info is
    // loaded and no dialogs are shown.
    if (mToken.isEmpty()) {
      if (this.view != null) {
        this.view.showReloginDialog();
      }
      return;
    }
    if (!loaded) {
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.hideProgress();
      }
      this.mApiModule.getMemberInfo(this.mToken, new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
        @Override
        public void onSuccess(MemberProfile data, MemberAccountLimits account,
            MemberVerification valid, MemberTalk talk, MemberAuth auth) {
          loaded = true;
          // Only a cidCheck value of 2 reports verification success to the view. refreshData below
          // runs for every successful response.
          if (valid.getCidCheck() == 2) {
            VerifyIdentityView verifyIdentityView = IdentityVerificationPresenter.this.view;
            if (verifyIdentityView != null) {
              verifyIdentityView.onVerifySuccess();
            }
          }
          VerifyIdentityView verifyIdentityView2 = IdentityVerificationPresenter.this.view;
          if (verifyIdentityView2 != null) {
            verifyIdentityView2.refreshData();
          }
        }

        @Override
        public void onFailure(ApiResponse response) {
          // The base handler's failure handling runs first, then the view is asked to relogin.
          super.onFailure(response);
          VerifyIdentityView verifyIdentityView = IdentityVerificationPresenter.this.view;
          if (verifyIdentityView != null) {
            verifyIdentityView.showReloginDialog();
          }
        }
      });
    }
    // Both dialogs are shown on every attach with a non-empty token, whether or not member info
    // has loaded.
    if (this.view != null) {
      this.view.showIdPlaceDialog(mRegisterData.getPlaceNames());
    }
    if (this.view != null) {
      this.view.showIdTypeDialog(mRegisterData.getCardTypes());
    }
  }

  @Override
  public void submitIdentity(String year, String month, String date,
      String idYear, String idMonth, String idDate,
      String idPlace, String idType, boolean hasIdPic ) {
    // Every field is checked rather than stopping at the first empty one. Each empty field gets
    // its error set and each filled one has its error cleared in one pass. For example, an empty
    // month and idType with everything else filled marks just those two, then returns without a
    // request.
    boolean error = false;
    if (year.length() == 0) {
      error = true;
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.setBirthYearError();
      }
    } else {
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.clearBirthYearError();
      }
    }
    boolean error2 = error;
    if (month.length() == 0) {
      error = true;
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.setBirthMonthError();
      }
    } else {
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.clearBirthMonthError();
      }
    }
    // error3 ends up true if any field was empty, because error stays true once set and is ORed in
    // after each check.
    boolean error3 = error2 || error;
    if (date.length() == 0) {
      error = true;
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.setBirthDateError();
      }
    } else {
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.clearBirthDateError();
      }
    }
    error3 = error3 || error;
    if (idYear.length() == 0) {
      error = true;
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.setIdYearError();
      }
    } else {
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.clearIdYearError();
      }
    }
    error3 = error3 || error;
    if (idMonth.length() == 0) {
      error = true;
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.setIdMonthError();
      }
    } else {
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.clearIdMonthError();
      }
    }
    error3 = error3 || error;
    if (idDate.length() == 0) {
      error = true;
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.setIdDateError();
      }
    } else {
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.clearIdDateError();
      }
    }
    error3 = error3 || error;
    if (idPlace.length() == 0) {
      error = true;
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.setIdPlaceError();
      }
    } else {
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.clearIdPlaceError();
      }
    }
    error3 = error3 || error;
    if (idType.length() == 0) {
      error = true;
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.setIdTypeError();
      }
    } else {
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.clearIdTypeError();
      }
    }
    error3 = error3 || error;
    // Any empty field stops here, before RegisterData is changed or the API is called.
    if (error3) {
      return;
    } else {
      // The raw selections are stored in RegisterData first. The request then sends what
      // getIdPlace and getIdType return, not the raw strings.
      mRegisterData.selectIdPlace(idPlace);
      mRegisterData.setIdType(idType);
      VerifyIdentityView verifyIdentityView1 = this.view;
      if (verifyIdentityView1 != null) {
        verifyIdentityView1.hideProgress();
      }
      mApiModule.verifyIdentity(mToken, year, month, date, idYear, idMonth, idDate, mRegisterData.getIdPlace(),
          mRegisterData.getIdType(), hasIdPic, new ApiResponseHandler((AsyncView)view, 0, null, 6, null) {

        // On success the view refreshes before being told verification succeeded. Each of the two
        // calls re-checks the view field for null.
        @Override
        public void onSuccess(ApiResponse response) {
          VerifyIdentityView verifyIdentityView = IdentityVerificationPresenter.this.view;
          if (verifyIdentityView != null) {
            verifyIdentityView.refreshData();
          }
          verifyIdentityView = IdentityVerificationPresenter.this.view;
          if (verifyIdentityView != null) {
            verifyIdentityView.onVerifySuccess();
          }
        }
      });
    }
  }

  @Override
  public void restoreState(Bundle bundle) {
    super.restoreState(bundle);
    // Both fields are replaced with whatever the bundle holds under the keys written by saveState.
    String string = bundle.getString("TOKEN");
    this.mToken = string;
    Parcelable parcelable = bundle.getParcelable(RegisterData.TAG);
    this.mRegisterData = (RegisterData)parcelable;
  }

  @Override
  public void detachView() {
    // Callbacks still in flight will then find a null view and skip their updates.
    this.view = null;
  }
}
