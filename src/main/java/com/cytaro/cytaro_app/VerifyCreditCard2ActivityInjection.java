/*
 * Declares the Dagger AndroidInjector and its builder used for member injection into
 * VerifyCreditCard2Activity instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity;

import dagger.android.AndroidInjector;

public abstract class VerifyCreditCard2ActivityInjection {
    public interface Injector extends AndroidInjector<VerifyCreditCard2Activity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<VerifyCreditCard2Activity> {
        }
    }
}
