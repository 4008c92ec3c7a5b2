/*
 * Drives the expenses record detail screen. attach stores the view, loads the payment record once
 * through PaymentApi, and pushes the detail, refund history and action buttons to the view. The
 * loaded PaymentResult2 is cached in paymentResult, so later attaches skip the request and only
 * recompute actions. updateActions combines that result, the refund flag and the action map into a
 * button list, and starts QR and CODE_128 rendering of a refund code. detachView nulls the view,
 * and each callback re-reads it and checks for null before use.
 */
package com.cytaro.cytaro_app.account.expenses_record_detail;

import android.graphics.Bitmap;
import android.util.ArrayMap;

import com.google.zxing.BarcodeFormat;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.PaymentResult2;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ExpensesRecordDetailPresenter extends BasePresenter implements ExpensesRecordDetailContract.Presenter {
   /**
    * Null before attach and after detachView; every call on the view goes through a null check.
    */
   private ExpensesRecordDetailContract.View2 view;
   private final UserData mUserData;
   private final PaymentApi mApiModule;
   private final String mPostData;
   private final BarcodeCreator mBarcodeModel;
   private final ArrayMap<String, String> mActionMap;
   private final boolean refundEnabled;
   /**
    * Set only by the detail request's onSuccess; while it is null, updateActions never offers
    * "SHOW_REFUND" and attach will request the record again.
    */
   private PaymentResult2 paymentResult;

   /**
    * These static accessors let the anonymous callbacks below read and write private members of
    * the enclosing presenter.
    */
   public static final void access$updateActions(ExpensesRecordDetailPresenter presenter, ArrayMap actionMap) {
      presenter.updateActions(actionMap);
   }

   public static final PaymentResult2 access$getPaymentResult$p(ExpensesRecordDetailPresenter presenter) {
      return presenter.paymentResult;
   }

   public static final void access$setPaymentResult$p(ExpensesRecordDetailPresenter presenter, PaymentResult2 result) {
      presenter.paymentResult = result;
   }

   public static final ExpensesRecordDetailContract.View2 access$getView$p(ExpensesRecordDetailPresenter presenter) {
      return presenter.view;
   }

   public final ArrayMap<String, String> getActionMap() {
      return this.mActionMap;
   }

   /**
    * Builds a new list on each call. "SHOW_REFUND" is added only when a result is loaded, refunds
    * are enabled, the status equals a fixed string and the real amount is above zero. "OTHER" is
    * added when the map holds at least one of five trade keys. When the list ends up empty,
    * showActions is not called at all.
    */
   private void updateActions(ArrayMap<String, String> actionMap) {
      ArrayList<String> actions = new ArrayList<>();
      if (this.paymentResult != null && this.refundEnabled) {
         if ("\u5df2\u4ed8\u6b3e".equals(this.paymentResult.getPaymentStatus())) {
            if (this.paymentResult.getRealAmount() > 0) {
               actions.add("SHOW_REFUND");
               this.mBarcodeModel.setBackgroundColor(R.color.md_white_1000);
               // The code is the trade number with a "P" prefix; for example, trade number 123
               // gives "P123". The same text is passed to showBarcode next to the bitmap.
               final String code = "P" + this.paymentResult.getTradeNo();
               // Both renderings report through callbacks, and each callback looks up the current
               // view when it fires rather than capturing it now.
               this.mBarcodeModel.generateSimple((BarcodeCreator.Callback) (new BarcodeCreator.Callback() {
                  @Override
                  public final void onBitmapReady(Bitmap bitmap) {
                     ExpensesRecordDetailContract.View2 detailView = ExpensesRecordDetailPresenter.access$getView$p(ExpensesRecordDetailPresenter.this);
                     if (detailView != null) {
                        detailView.showQrCode(bitmap);
                     }
                  }
               }), code);
               // Renders the same code a second time as a CODE_128 barcode; showBarcode receives
               // both the text and the bitmap.
               this.mBarcodeModel.generateWithFormat((BarcodeCreator.Callback) (new BarcodeCreator.Callback() {
                  @Override
                  public final void onBitmapReady(Bitmap bitmap) {
                     ExpensesRecordDetailContract.View2 detailView = ExpensesRecordDetailPresenter.access$getView$p(ExpensesRecordDetailPresenter.this);
                     if (detailView != null) {
                        detailView.showBarcode(code, bitmap);
                     }
                  }
               }), 0, code, BarcodeFormat.CODE_128, 200, 100);
            }
         }
      }

      Set<String> keys = actionMap.keySet();
      Iterator<String> iterator = keys.iterator();

      // These actions are offered together under the "OTHER" entry
      boolean hasOtherActions = false;
      // The scan stops at the first matching key, so "OTHER" is added once however many keys
      // match. Null keys are skipped because a switch on a null String throws
      // NullPointerException.
      while (!hasOtherActions && iterator.hasNext()) {
         String key = iterator.next();
         if (key != null) {
            switch (key) {
               case "CANCEL_NORMAL":
               case "ADVANCE":
               case "STOP":
               case "DELAY":
               case "CANCEL_ADVANCE":
                  hasOtherActions = true;
                  break;
               default:
                  break;
            }
         }
      }

      if (hasOtherActions) {
         actions.add("OTHER");
      }

      if (!actions.isEmpty()) {
         ExpensesRecordDetailContract.View2 detailView = this.view;
         if (detailView != null) {
            detailView.showActions(actions);
         }
      }
   }

   /**
    * Stores the view and starts the detail request with the user token and post data only when no
    * result is cached. updateActions then runs at once, so on first attach the buttons reflect
    * only the map until onSuccess runs updateActions again with the loaded result.
    */
   @Override
   public void attach(ExpensesRecordDetailContract.View2 view) {
      this.view = view;
      if (this.paymentResult == null) {
         ExpensesRecordDetailContract.View2 detailView = this.view;
         if (detailView != null) {
            detailView.hideProgress();
         }

         this.mApiModule.getExpensesRecordDetail(this.mUserData.getToken(), this.mPostData, (ApiCallback) (new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
            @Override
            public void onSuccess(PaymentResult2 data) {
               // The result is cached first so that showRefundDetail and the later updateActions
               // call both see it.
               ExpensesRecordDetailPresenter.access$setPaymentResult$p(ExpensesRecordDetailPresenter.this, data);
               ExpensesRecordDetailContract.View2 detailView = ExpensesRecordDetailPresenter.access$getView$p(ExpensesRecordDetailPresenter.this);
               if (detailView != null) {
                  PaymentResult2 result = ExpensesRecordDetailPresenter.access$getPaymentResult$p(ExpensesRecordDetailPresenter.this);
                  detailView.showRefundDetail(result);
               }

               // An empty refund history hides the refund section; otherwise the whole array goes
               // to showRefunds.
               if (data.getRefundHistory().length == 0) {
                  ExpensesRecordDetailContract.View2 currentView = ExpensesRecordDetailPresenter.access$getView$p(ExpensesRecordDetailPresenter.this);
                  if (currentView != null) {
                     currentView.hideRefunds();
                  }
               } else {
                  ExpensesRecordDetailContract.View2 currentView = ExpensesRecordDetailPresenter.access$getView$p(ExpensesRecordDetailPresenter.this);
                  if (currentView != null) {
                     currentView.showRefunds(data.getRefundHistory());
                  }
               }

               // Recomputes the actions now that paymentResult is set, which may add "SHOW_REFUND"
               // and start code rendering.
               ExpensesRecordDetailPresenter.access$updateActions(ExpensesRecordDetailPresenter.this, ExpensesRecordDetailPresenter.this.getActionMap());
               ExpensesRecordDetailContract.View2 currentView = ExpensesRecordDetailPresenter.access$getView$p(ExpensesRecordDetailPresenter.this);
               if (currentView != null) {
                  currentView.refreshData();
               }
            }

            @Override
            public void onFailure(ApiResponse response) {
               ExpensesRecordDetailContract.View2 detailView = ExpensesRecordDetailPresenter.access$getView$p(ExpensesRecordDetailPresenter.this);
               if (detailView != null) {
                  detailView.refreshData();
               }

               ExpensesRecordDetailContract.View2 currentView = ExpensesRecordDetailPresenter.access$getView$p(ExpensesRecordDetailPresenter.this);
               if (currentView != null) {
                  currentView.showError(response.getMessage());
               }
            }
         }));
      }

      this.updateActions(this.mActionMap);
   }

   /**
    * Calls refreshData on the outgoing view before dropping it; callbacks that complete afterwards
    * find a null view and skip their updates.
    */
   @Override
   public void detachView() {
      ExpensesRecordDetailContract.View2 detailView = this.view;
      if (detailView != null) {
         detailView.refreshData();
      }

      this.view = (ExpensesRecordDetailContract.View2) null;
   }

   /**
    * "SHOW_REFUND" opens the barcode view. "OTHER" passes the current payment status and the full
    * action map to openTradeOther. Any other action string does nothing.
    */
   @Override
   public void onActionSelected(String action) {
      if ("SHOW_REFUND".equals(action)) {
         ExpensesRecordDetailContract.View2 detailView = this.view;
         if (detailView != null) {
            detailView.showBarcodeView();
         }
      } else if ("OTHER".equals(action)) {
         ArrayList<String> keys = new ArrayList<>();
         ArrayList<String> values = new ArrayList<>();
         for (String key : this.mActionMap.keySet()) {
            String value = this.mActionMap.get(key);
            if (value == null) {
               value = "";
            }

            if (value.length() > 0) {
               keys.add(key);
               values.add(value);
            }
         }

         ExpensesRecordDetailContract.View2 detailView = this.view;
         if (detailView != null) {
            PaymentResult2 result = this.paymentResult;
            String status;
            // Falls back to an empty status when the record has not loaded or carries no status.
            if (result == null || (status = result.getPaymentStatus()) == null) {
               status = "";
            }

            detailView.openTradeOther(status, this.mActionMap);
         }
      }
   }

   /**
    * Passes the user data to BasePresenter and also keeps it here for the token lookup in attach.
    */
   public ExpensesRecordDetailPresenter(UserData mUserData, PaymentApi mApiModule, String mPostData, BarcodeCreator mBarcodeModel, boolean refundEnabled, ArrayMap<String, String> mActionMap) {
      super(mUserData);
      this.mUserData = mUserData;
      this.mApiModule = mApiModule;
      this.mPostData = mPostData;
      this.mBarcodeModel = mBarcodeModel;
      this.refundEnabled = refundEnabled;
      this.mActionMap = mActionMap;
   }
}
