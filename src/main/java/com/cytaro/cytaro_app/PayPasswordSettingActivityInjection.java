/*
 * Declares the Dagger AndroidInjector and its builder used for member injection into
 * PayPasswordSettingActivity instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;

import dagger.android.AndroidInjector;

public abstract class PayPasswordSettingActivityInjection {
    public interface Injector extends AndroidInjector<PayPasswordSettingActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<PayPasswordSettingActivity> {
        }
    }
}
