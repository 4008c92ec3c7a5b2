/*
 * Builds a new ExpensesRecordDetailPresenter on every get(), pulling user data, the PaymentApi,
 * post data, barcode creator, refund flag and action map from six providers. The providers are
 * stored at construction and resolved only at build time, so each presenter gets whatever the
 * providers return at that moment. The static newInstance and create methods let callers build
 * presenters or factories without holding an instance.
 */
package com.cytaro.cytaro_app.account.expenses_record_detail;

import android.util.ArrayMap;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
   private final Provider<UserData> userDataProvider;
   private final Provider<PaymentApi> apiModuleProvider;
   private final Provider<String> postDataProvider;
   private final Provider<BarcodeCreator> barcodeModelProvider;
   private final Provider<Boolean> refundFlagProvider;
   private final Provider<ArrayMap<String, String>> actionMapProvider;

   public PresenterFactory(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<String> postDataProvider, Provider<BarcodeCreator> barcodeModelProvider, Provider<Boolean> refundFlagProvider, Provider<ArrayMap<String, String>> actionMapProvider) {
      this.userDataProvider = userDataProvider;
      this.apiModuleProvider = apiModuleProvider;
      this.postDataProvider = postDataProvider;
      this.barcodeModelProvider = barcodeModelProvider;
      this.refundFlagProvider = refundFlagProvider;
      this.actionMapProvider = actionMapProvider;
   }

   /**
    * Calls get() on each provider in constructor order. The refund flag is unboxed with
    * booleanValue, so a null Boolean from its provider throws NullPointerException here.
    */
   public static ExpensesRecordDetailPresenter newInstance(Provider<UserData> mUserData, Provider<PaymentApi> mApiModule, Provider<String> mPostData, Provider<BarcodeCreator> mBarcodeModel, Provider<Boolean> refundEnabled, Provider<ArrayMap<String, String>> mActionMap) {
      return new ExpensesRecordDetailPresenter(mUserData.get(), mApiModule.get(), mPostData.get(), mBarcodeModel.get(), refundEnabled.get().booleanValue(), mActionMap.get());
   }

   public static PresenterFactory create(Provider<UserData> mUserData, Provider<PaymentApi> mApiModule, Provider<String> mPostData, Provider<BarcodeCreator> mBarcodeModel, Provider<Boolean> refundEnabled, Provider<ArrayMap<String, String>> mActionMap) {
      return new PresenterFactory(mUserData, mApiModule, mPostData, mBarcodeModel, refundEnabled, mActionMap);
   }

   /**
    * Delegates to newInstance, so the static path and the instance path build presenters the same
    * way.
    */
   public ExpensesRecordDetailPresenter getPresenter() {
      return newInstance(this.userDataProvider, this.apiModuleProvider, this.postDataProvider, this.barcodeModelProvider, this.refundFlagProvider, this.actionMapProvider);
   }

   @Override
   public Object get() {
      return this.getPresenter();
   }
}
