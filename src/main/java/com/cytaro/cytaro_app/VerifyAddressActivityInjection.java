/*
 * Declares the Dagger AndroidInjector and its builder used for member injection into
 * VerifyAddressActivity instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.verify.address.VerifyAddressActivity;

import dagger.android.AndroidInjector;

public abstract class VerifyAddressActivityInjection {
    public interface Injector extends AndroidInjector<VerifyAddressActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<VerifyAddressActivity> {
        }
    }
}
