/*
 * Dagger factory that builds a new NewTradeDetailPresenter on every get() call. It resolves each
 * of the five providers at that moment and passes the values to the package-private constructor in
 * its parameter order: host, API, trade record, trade detail, trade type. get() does no caching of
 * its own.
 */
package com.cytaro.cytaro_app.account.detail;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.info.TradeFrom;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewTradeDetailPresenterFactory implements Factory<NewTradeDetailPresenter> {
  private final Provider<UserData> hostProvider;

  private final Provider<PaymentApi> tradeApiProvider;

  private final Provider<TradeRecord> tradeRecordProvider;

  private final Provider<TradeDetail> tradeDetailProvider;

  private final Provider<TradeFrom> tradeTypeProvider;

  public NewTradeDetailPresenterFactory(Provider<UserData> hostProvider, Provider<PaymentApi> tradeApiProvider, Provider<TradeRecord> tradeRecordProvider, Provider<TradeDetail> tradeDetailProvider, Provider<TradeFrom> tradeTypeProvider) {
    this.hostProvider = hostProvider;
    this.tradeApiProvider = tradeApiProvider;
    this.tradeRecordProvider = tradeRecordProvider;
    this.tradeDetailProvider = tradeDetailProvider;
    this.tradeTypeProvider = tradeTypeProvider;
  }

  @Override
  public NewTradeDetailPresenter get() {
    // Delegates to newInstance, so the static path and get() build presenters the same way.
    return newInstance(hostProvider, tradeApiProvider, tradeRecordProvider, tradeDetailProvider, tradeTypeProvider);
  }

  public static NewTradeDetailPresenter newInstance(Provider<UserData> hostProvider, Provider<PaymentApi> tradeApiProvider, Provider<TradeRecord> tradeRecordProvider, Provider<TradeDetail> tradeDetailProvider, Provider<TradeFrom> tradeTypeProvider) {
    // Each provider's get() runs once per presenter, left to right, so a provider that throws
    // stops construction before the constructor runs.
    return new NewTradeDetailPresenter(hostProvider.get(), tradeApiProvider.get(), tradeRecordProvider.get(), tradeDetailProvider.get(), tradeTypeProvider.get());
  }

  public static NewTradeDetailPresenterFactory create(Provider<UserData> hostProvider, Provider<PaymentApi> tradeApiProvider, Provider<TradeRecord> tradeRecordProvider, Provider<TradeDetail> tradeDetailProvider, Provider<TradeFrom> tradeTypeProvider) {
    // create only stores the providers; nothing is resolved until get().
    return new NewTradeDetailPresenterFactory(hostProvider, tradeApiProvider, tradeRecordProvider, tradeDetailProvider, tradeTypeProvider);
  }

}
