/*
 * Static helpers that each write one dependency into a package-visible field of a
 * TradeRecordActivity, so each one must run on a live instance before the activity reads that
 * field. The record fragments from the store1, store2 and store3 packages go into the month, week
 * and season fields respectively, and the presenter and fragment dispatcher fill the remaining two
 * fields.
 */
package com.cytaro.cytaro_app.account.new_record;

import androidx.fragment.app.Fragment;

public final class TradeRecordActivityInjector {

    public static void injectFragmentInjector(TradeRecordActivity instance,
                                              dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectPresenter(
            TradeRecordActivity instance, TradeRecordContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectMonthFragment(
            TradeRecordActivity instance,
            com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordFragment monthFragment) {
        instance.monthFragment = monthFragment;
    }

    public static void injectSeasonFragment(
            TradeRecordActivity instance,
            com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragment seasonFragment) {
        instance.seasonFragment = seasonFragment;
    }

    public static void injectWeekFragment(
            TradeRecordActivity instance,
            com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordFragment weekFragment) {
        instance.weekFragment = weekFragment;
    }
}
