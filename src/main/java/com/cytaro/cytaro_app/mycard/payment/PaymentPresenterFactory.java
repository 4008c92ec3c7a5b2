/*
 * Builds a PaymentPresenterImpl from five injected providers: user data, item name, merchant info,
 * trade info and the credit card array. The factory keeps only the providers. Every get() calls
 * newPaymentPresenter, which pulls one value from each provider and constructs a fresh presenter,
 * so this class itself caches nothing. The static create gives the same wiring without calling the
 * constructor directly.
 */
package com.cytaro.cytaro_app.mycard.payment;

import com.cytaro.module.data.MPG02Credit;
import com.cytaro.module.data.MPG02MerInfo;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.module.objects.UserData;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentPresenterFactory implements Factory<PaymentPresenterImpl> {
  private final Provider<UserData> userDataProvider;

  private final Provider<String> itemNameProvider;

  private final Provider<MPG02MerInfo> merInfoProvider;

  private final Provider<MPG02TradeInfo> tradeInfoProvider;

  private final Provider<MPG02Credit[]> creditArrayProvider;

  public PaymentPresenterFactory(Provider<UserData> userDataProvider,
      Provider<String> itemNameProvider, Provider<MPG02MerInfo> merInfoProvider,
      Provider<MPG02TradeInfo> tradeInfoProvider, Provider<MPG02Credit[]> creditArrayProvider) {
    this.userDataProvider = userDataProvider;
    this.itemNameProvider = itemNameProvider;
    this.merInfoProvider = merInfoProvider;
    this.tradeInfoProvider = tradeInfoProvider;
    this.creditArrayProvider = creditArrayProvider;
  }

  @Override
  public PaymentPresenterImpl get() {
    return newPaymentPresenter(userDataProvider, itemNameProvider, merInfoProvider, tradeInfoProvider, creditArrayProvider);
  }

  public static PaymentPresenterFactory create(Provider<UserData> userDataProvider,
      Provider<String> itemNameProvider, Provider<MPG02MerInfo> merInfoProvider,
      Provider<MPG02TradeInfo> tradeInfoProvider, Provider<MPG02Credit[]> creditArrayProvider) {
    return new PaymentPresenterFactory(userDataProvider, itemNameProvider, merInfoProvider, tradeInfoProvider, creditArrayProvider);
  }

  public static PaymentPresenterImpl newPaymentPresenter(Provider<UserData> userDataProvider,
      Provider<String> itemNameProvider, Provider<MPG02MerInfo> merInfoProvider,
      Provider<MPG02TradeInfo> tradeInfoProvider, Provider<MPG02Credit[]> creditArrayProvider) {
    // Providers are resolved left to right in constructor argument order, each exactly once per
    // presenter. If any get() throws, no presenter is constructed and the providers after it are
    // not asked.
    return new PaymentPresenterImpl(userDataProvider.get(), itemNameProvider.get(), merInfoProvider.get(), tradeInfoProvider.get(), creditArrayProvider.get());
  }
}
