/*
 * Creates RecordPresenter instances from two providers: get() and provide() both route to
 * newInstance, which reads each provider once and passes the results to the package-private
 * constructor. Nothing is cached, so every get() returns a new presenter.
 */
package com.cytaro.cytaro_app.account.new_record.fragments.store3;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecordPresenterFactory implements Factory<RecordPresenter> {
  private final Provider<PaymentApi> serviceProvider;

  private final Provider<UserData> queryProvider;

  public RecordPresenterFactory(Provider<PaymentApi> serviceProvider, Provider<UserData> queryProvider) {
    this.serviceProvider = serviceProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public RecordPresenter get() {
    return provide();
  }

  public static RecordPresenter newInstance(Provider<PaymentApi> serviceProvider,
      Provider<UserData> queryProvider) {
    return new RecordPresenter(serviceProvider.get(), queryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no presenter is made until get() is called.
   */
  public static RecordPresenterFactory create(Provider<PaymentApi> serviceProvider,
      Provider<UserData> queryProvider) {
    return new RecordPresenterFactory(serviceProvider, queryProvider);
  }

  public RecordPresenter provide() {
    return newInstance(serviceProvider, queryProvider);
  }
}
