/*
 * Declares the Dagger AndroidInjector and its builder used for member injection into
 * VerifyCreditCardActivity instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardActivity;

import dagger.android.AndroidInjector;

public abstract class VerifyCreditCardActivityInjection {
    public interface Injector extends AndroidInjector<VerifyCreditCardActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<VerifyCreditCardActivity> {
        }
    }
}
