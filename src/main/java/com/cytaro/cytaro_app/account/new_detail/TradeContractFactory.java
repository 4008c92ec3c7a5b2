/*
 * Supplies the activity as the screen's TradeDetailView through the Dagger Factory interface:
 * get() calls getView(), which resolves the activity from the stored provider and passes it to
 * TradeDetailIntents.asView. A null result makes Preconditions.checkNotNull throw
 * NullPointerException, so the presenter never receives a null view from here. The static
 * provideView overloads and create work without an instance.
 */
package com.cytaro.cytaro_app.account.new_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradeContractFactory implements Factory {
    private final Provider<TradeDetailActivity> activityProvider;

    public TradeContractFactory(Provider<TradeDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static TradeDetailContract.TradeDetailView provideView(TradeDetailActivity activity) {
        return Preconditions.checkNotNull(TradeDetailIntents.asView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TradeDetailContract.TradeDetailView provideView(Provider<TradeDetailActivity> activityProvider) {
        return provideView(activityProvider.get());
    }

    public static TradeContractFactory create(Provider<TradeDetailActivity> activityProvider) {
        return new TradeContractFactory(activityProvider);
    }

    public TradeDetailContract.TradeDetailView getView() {
        return provideView(activityProvider);
    }

    @Override
    public Object get() {
        return getView();
    }
}
