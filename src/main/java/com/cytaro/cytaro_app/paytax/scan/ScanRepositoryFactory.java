package com.cytaro.cytaro_app.paytax.scan;

import a.b.i;
import com.cytaro.cytaro_app.payment2.PaymentService;

/**
 * Stateless, so a single shared instance serves every request.
 */
public final class ScanRepositoryFactory implements a.b.c_2 {
  private static final ScanRepositoryFactory INSTANCE = new ScanRepositoryFactory();

  public static PaymentService provideRepository() {
    return provideRepositoryNonNull();
  }

  public static ScanRepositoryFactory create() {
    return INSTANCE;
  }

  public static PaymentService provideRepositoryNonNull() {
    // Fails right here with this message if createModel returns null, instead of later in a
    // caller.
    return i.a(ScanArgs.createModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public PaymentService get() {
    return provideRepository();
  }

  @Override public Object b() {
    return get();
  }
}
