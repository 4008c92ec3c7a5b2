package com.cytaro.cytaro_app.account.balance.receive;

public abstract class ReceiveFragmentModule {
    /**
     * Subcomponent that injects one ReceiveFragment, with its builder.
     */
    public interface ReceiveFragmentSubcomponent extends a.a.b_2<ReceiveFragment> {
        abstract class Builder extends a.a.b_2.a_2<ReceiveFragment> {
        }
    }
}
