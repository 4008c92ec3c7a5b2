/*
 * Supplies the AccountKind for WithdrawSetActivity by resolving it from the activity's intent
 * through AccountKindResolver. The Preconditions check throws instead of returning null, although
 * fromValue returns one of the two constants in every case.
 */
package com.cytaro.cytaro_app.withdraw.setting;

import com.cytaro.cytaro_app.withdraw.WithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountKindFactory implements Factory<WithdrawContract.AccountKind> {
    private final Provider<WithdrawSetActivity> activityProvider;;

    public AccountKindFactory(Provider<WithdrawSetActivity> activityProvider) {
        super();
        this.activityProvider = activityProvider;
    }

    @Override
    public WithdrawContract.AccountKind get() {
        return provideAccountKind(this.activityProvider);
    }

    public static WithdrawContract.AccountKind provideAccountKind(Provider<WithdrawSetActivity> activityProvider) {
        // The activity is taken from its provider on each call, so the kind reflects that
        // activity's current intent.
        return provideAccountKind(activityProvider.get());
    }

    public static WithdrawContract.AccountKind provideAccountKind(WithdrawSetActivity activity) {
        return Preconditions.checkNotNull(AccountKindResolver.resolveAccountKind(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccountKindFactory create(Provider<WithdrawSetActivity> activityProvider) {
        return new AccountKindFactory(activityProvider);
    }
}
