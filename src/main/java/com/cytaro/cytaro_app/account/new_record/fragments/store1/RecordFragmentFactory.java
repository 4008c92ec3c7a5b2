/*
 * Builds wired RecordFragment instances: get() defers to provide(), which calls newInstance, which
 * constructs the fragment, runs FragmentInjection.inject with the dispatching injector, then hands
 * the fragment its presenter through RecordFragmentInjector. Every call yields a new fragment and
 * calls get() on both providers again.
 */
package com.cytaro.cytaro_app.account.new_record.fragments.store1;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.account.new_record.fragments.FragmentInjection;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecordFragmentFactory implements Factory<RecordFragment> {
  /**
   * Assigned by the constructor and used by provide().
   */
  private  Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;

  private  Provider<RecordFragmentContracts.FragmentComponent> componentProvider;

  public RecordFragmentFactory(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider,
      Provider<RecordFragmentContracts.FragmentComponent> componentProvider) {
    this.fragmentProvider = fragmentProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public RecordFragment get() {
    return provide();
  }

  public static RecordFragment newInstance(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider,
      Provider<RecordFragmentContracts.FragmentComponent> componentProvider) {

    RecordFragment recordFragment = new RecordFragment();
    FragmentInjection.inject(recordFragment, fragmentProvider.get());
    // Sets the package-private field that getPresenter returns; skipping this leaves the fragment
    // with a null presenter.
    RecordFragmentInjector.setComponent(recordFragment, componentProvider.get());
   return recordFragment ;
  }
  /**
   * Returns a bare fragment with no injection and no presenter.
   */
  public static RecordFragment create() {
    return new RecordFragment();
  }

  public RecordFragment provide() {
    return newInstance(fragmentProvider, componentProvider);
  }
}
