/*
 * Provides a String for the detail screen, taken from ExpensesRecordDetailArgs.getPostData on the
 * activity. The activity is resolved on each get() call, and a null result is rejected.
 */
package com.cytaro.cytaro_app.account.expenses_record_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TitleFactory implements Factory {
   private final Provider<ExpensesRecordDetailActivity> activityProvider;

   public TitleFactory(Provider<ExpensesRecordDetailActivity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   /**
    * A null value throws NullPointerException with the message shown, so a consumer of this String
    * never receives null.
    */
   public static String provideTitle(ExpensesRecordDetailActivity activity) {
      return Preconditions.checkNotNull(ExpensesRecordDetailArgs.getPostData(activity), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static String provideTitleFromProvider(Provider<ExpensesRecordDetailActivity> provider) {
      return provideTitle(provider.get());
   }

   public static TitleFactory create(Provider<ExpensesRecordDetailActivity> provider) {
      return new TitleFactory(provider);
   }

   public String getTitle() {
      return provideTitleFromProvider(this.activityProvider);
   }

   @Override
   public Object get() {
      return this.getTitle();
   }
}
