package com.cytaro.cytaro_app.mycard.payment;

/**
 * SwitchMap，將[PaymentTool] ordinal對應到array中的坐標
 */
public final class NotSupportSwitchMap {
    /**
     * Slot 1 is CYTARO and slot 2 is NOT_SUPPORT; every other tool stays 0 and takes the default
     * branch.
     */
    public static final int[] $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool = new int[PaymentTool.values().length];

    static {
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool[PaymentTool.CYTARO.ordinal()] = 1;
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool[PaymentTool.NOT_SUPPORT.ordinal()] = 2;
    }
}
