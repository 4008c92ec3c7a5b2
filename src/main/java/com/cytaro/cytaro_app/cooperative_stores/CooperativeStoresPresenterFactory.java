/*
 * Dagger factory that builds a CooperativeStoresPresenter from three injected providers. get calls
 * createInstance, and both it and newInstance call each provider's get once and pass the three
 * results to the constructor, so every call builds a separate presenter. create and the
 * constructor only store the providers.
 */
package com.cytaro.cytaro_app.cooperative_stores;

import android.location.Geocoder;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperativeStoresPresenterFactory
  implements Factory
{
  private final Provider<UserData> userDataProvider;
  private final Provider<PaymentApi> apiModuleProvider;
  private final Provider<Geocoder> geocoderProvider;
  
  public CooperativeStoresPresenterFactory(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<Geocoder> geocoderProvider) {
    this.userDataProvider = userDataProvider;
    this.apiModuleProvider = apiModuleProvider;
    this.geocoderProvider = geocoderProvider;
  }
  
  public static CooperativeStoresPresenterFactory create(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<Geocoder> geocoderProvider)
  {
    return new CooperativeStoresPresenterFactory(userDataProvider, apiModuleProvider, geocoderProvider);
  }
  
  public CooperativeStoresPresenter createInstance()
  {
    return newInstance(this.userDataProvider, this.apiModuleProvider, this.geocoderProvider); }
  
  public static CooperativeStoresPresenter newInstance(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<Geocoder> geocoderProvider) { return new CooperativeStoresPresenter(userDataProvider.get(), apiModuleProvider.get(), geocoderProvider.get()); }

  @Override
  public Object get() {
    return createInstance();
  }
}
