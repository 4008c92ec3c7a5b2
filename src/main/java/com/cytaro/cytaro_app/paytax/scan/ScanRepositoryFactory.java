/*
 * Supplies the PaymentService used as the QR parser, taken from ScanArgs.createModel() on each
 * request.
 */
package com.cytaro.cytaro_app.paytax.scan;

import dagger.internal.Preconditions;
import com.cytaro.cytaro_app.payment2.PaymentService;

public final class ScanRepositoryFactory implements dagger.internal.Factory {
  /**
   * The factory holds no state, so one shared instance serves all callers.
   */
  private static final ScanRepositoryFactory INSTANCE = new ScanRepositoryFactory();

  public static PaymentService provideRepository() {
    return provideRepositoryNonNull();
  }

  public static ScanRepositoryFactory create() {
    return INSTANCE;
  }

  public static PaymentService provideRepositoryNonNull() {
    // A null model throws NullPointerException here instead of reaching the presenter.
    return Preconditions.checkNotNull(ScanArgs.createModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public PaymentService get() {
    return provideRepository();
  }

}
