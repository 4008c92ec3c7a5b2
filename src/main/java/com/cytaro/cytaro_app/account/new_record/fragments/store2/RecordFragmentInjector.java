/*
 * Assigns the fragment's presenter to its package-private field, reachable only within this
 * package.
 */
package com.cytaro.cytaro_app.account.new_record.fragments.store2;

public final class RecordFragmentInjector  {
  public static void setComponent(RecordFragment instance, RecordFragmentContracts.FragmentComponent component) {
    instance.component = component;
  }
}
