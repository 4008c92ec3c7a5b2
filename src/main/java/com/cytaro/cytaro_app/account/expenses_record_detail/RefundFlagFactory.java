/*
 * Reports whether refunds are allowed on the current detail screen. The value is read from the
 * activity through ExpensesRecordDetailArgs.isRefundable and boxed for Dagger. The presenter uses
 * it to decide whether "SHOW_REFUND" can appear.
 */
package com.cytaro.cytaro_app.account.expenses_record_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundFlagFactory implements Factory {
   private final Provider<ExpensesRecordDetailActivity> activityProvider;

   public RefundFlagFactory(Provider<ExpensesRecordDetailActivity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   public static Boolean provideRefundFlagFromProvider(Provider<ExpensesRecordDetailActivity> provider) {
      return Boolean.valueOf(provideRefundFlag(provider.get()));
   }

   /**
    * Returns a primitive boolean, so unlike the other factories here it needs no null check.
    */
   public static boolean provideRefundFlag(ExpensesRecordDetailActivity activity) {
      return ExpensesRecordDetailArgs.isRefundable(activity);
   }

   public static RefundFlagFactory create(Provider<ExpensesRecordDetailActivity> provider) {
      return new RefundFlagFactory(provider);
   }

   public Boolean getRefundFlag() {
      return provideRefundFlagFromProvider(this.activityProvider);
   }

   @Override
   public Object get() {
      return this.getRefundFlag();
   }
}
