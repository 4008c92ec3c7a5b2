/*
 * Supplies the TransferInfo for the payment screen by reading it from the TransferPaymentActivity
 * its provider yields, through TransferInfoHelper. get, provideInstance and
 * proxyProvideTransferInfo form one chain, and each call reads the activity's intent again.
 */
package com.cytaro.cytaro_app.transfer.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.cytaro.module.objects.TransferInfo;

public final class TransferInfoFactory implements Factory<TransferInfo> {
  private final Provider<TransferPaymentActivity> activityProvider;

  public TransferInfoFactory(Provider<TransferPaymentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TransferInfo get() {
    return provideInstance(activityProvider);
  }

  public static TransferInfo provideInstance(Provider<TransferPaymentActivity> activityProvider) {
    return proxyProvideTransferInfo(activityProvider.get());
  }

  public static TransferInfo proxyProvideTransferInfo(TransferPaymentActivity activity) {
    // checkNotNull throws with this message on null; the helper replaces a missing extra with an
    // empty TransferInfo, so the check passes.
    return Preconditions.checkNotNull(
         TransferInfoHelper.getTransferInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TransferInfoFactory create(Provider<TransferPaymentActivity> activityProvider) {
    return new TransferInfoFactory(activityProvider);
  }
}
