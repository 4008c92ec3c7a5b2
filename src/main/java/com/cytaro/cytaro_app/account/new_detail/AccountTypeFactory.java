/*
 * Supplies the screen's TradeFrom through the Dagger Factory interface: get() calls
 * getAccountType(), which takes the activity from the stored provider and reads the value through
 * TradeDetailIntents.getTradeFrom. When that lookup yields null, Preconditions.checkNotNull throws
 * NullPointerException with the given message, so callers never receive null. The static overloads
 * and create work without an instance.
 */
package com.cytaro.cytaro_app.account.new_detail;

import com.cytaro.cytaro_app.account.info.TradeFrom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountTypeFactory implements Factory {
    private final Provider<TradeDetailActivity> activityProvider;

    public AccountTypeFactory(Provider<TradeDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static TradeFrom provideAccountType(TradeDetailActivity activity) {
        return Preconditions.checkNotNull(TradeDetailIntents.getTradeFrom(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TradeFrom provideAccountType(Provider<TradeDetailActivity> activityProvider) {
        return provideAccountType(activityProvider.get());
    }

    public static AccountTypeFactory create(Provider<TradeDetailActivity> activityProvider) {
        return new AccountTypeFactory(activityProvider);
    }

    public TradeFrom getAccountType() {
        return provideAccountType(activityProvider);
    }

    @Override
    public Object get() {
        return getAccountType();
    }
}
