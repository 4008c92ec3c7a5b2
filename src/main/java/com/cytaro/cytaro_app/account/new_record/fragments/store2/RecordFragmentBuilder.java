/*
 * Declares a Dagger-android injector interface for RecordFragment and a nested abstract Builder
 * extending AndroidInjector.Builder for it.
 */
package com.cytaro.cytaro_app.account.new_record.fragments.store2;

import dagger.android.AndroidInjector;

public abstract class RecordFragmentBuilder {
  public interface RecordFragmentSubcomponent extends AndroidInjector<RecordFragment> {
    abstract class Builder extends AndroidInjector.Builder<RecordFragment> {}
  }
}
