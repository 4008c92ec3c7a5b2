package com.cytaro.cytaro_app.verify;

public abstract class VerifyFragmentBinding {

    /**
     * Subcomponent contract used to inject a VerifyFragment.
     */
    public interface VerifyFragmentSubcomponent extends a.a.b_2<VerifyFragment> {

        abstract class Builder extends a.a.b_2.a_2<VerifyFragment> {
        }
    }
}
