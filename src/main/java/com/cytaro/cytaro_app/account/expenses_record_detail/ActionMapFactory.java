/*
 * Supplies the action map for the expenses record detail screen to Dagger. Each get() call takes
 * the activity from the stored provider, reads the map through
 * ExpensesRecordDetailArgs.getActionMap, and rejects a null result.
 */
package com.cytaro.cytaro_app.account.expenses_record_detail;

import android.util.ArrayMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionMapFactory implements Factory {
   private final Provider<ExpensesRecordDetailActivity> activityProvider;

   public ActionMapFactory(Provider<ExpensesRecordDetailActivity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   /**
    * A null map from the args helper throws NullPointerException with the message shown, so
    * anything injected with this map never receives null.
    */
   public static ArrayMap<String, String> provideActionMap(ExpensesRecordDetailActivity activity) {
      return Preconditions.checkNotNull(ExpensesRecordDetailArgs.getActionMap(activity), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static ArrayMap<String, String> provideActionMapFromProvider(Provider<ExpensesRecordDetailActivity> provider) {
      return provideActionMap(provider.get());
   }

   public static ActionMapFactory create(Provider<ExpensesRecordDetailActivity> provider) {
      return new ActionMapFactory(provider);
   }

   public ArrayMap<String, String> getActionMap() {
      return provideActionMapFromProvider(this.activityProvider);
   }

   @Override
   public Object get() {
      return this.getActionMap();
   }
}
