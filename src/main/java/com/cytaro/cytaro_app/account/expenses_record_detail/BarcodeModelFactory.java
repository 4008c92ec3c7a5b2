/*
 * Supplies the BarcodeCreator that the detail presenter uses to draw refund codes. Each get() call
 * takes the activity from the provider, asks ExpensesRecordDetailArgs.getPaymentHelper for the
 * creator, and fails on null.
 */
package com.cytaro.cytaro_app.account.expenses_record_detail;

import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModelFactory implements Factory {
   private final Provider<ExpensesRecordDetailActivity> activityProvider;

   public BarcodeModelFactory(Provider<ExpensesRecordDetailActivity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   /**
    * A null creator fails here with NullPointerException rather than later, when updateActions
    * calls generateSimple or generateWithFormat on it.
    */
   public static BarcodeCreator provideBarcodeModel(ExpensesRecordDetailActivity activity) {
      return Preconditions.checkNotNull(ExpensesRecordDetailArgs.getPaymentHelper(activity), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static BarcodeCreator provideBarcodeModelFromProvider(Provider<ExpensesRecordDetailActivity> provider) {
      return provideBarcodeModel(provider.get());
   }

   public static BarcodeModelFactory create(Provider<ExpensesRecordDetailActivity> provider) {
      return new BarcodeModelFactory(provider);
   }

   public BarcodeCreator getBarcodeModel() {
      return provideBarcodeModelFromProvider(this.activityProvider);
   }

   @Override
   public Object get() {
      return this.getBarcodeModel();
   }
}
