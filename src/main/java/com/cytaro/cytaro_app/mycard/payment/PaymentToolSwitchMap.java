/*
 * Translates PaymentTool ordinals into case numbers 1 to 5 for switches over five of the six
 * tools. NOT_SUPPORT keeps 0, so it falls to the default branch. Both arrays hold the same mapping
 * and are sized from values(). A newly added constant therefore stays in bounds but reads 0 until
 * it is mapped here.
 */
package com.cytaro.cytaro_app.mycard.payment;

/**
 * SwitchMap，將[PaymentTool] ordinal對應到array中的坐標
 */
public final class PaymentToolSwitchMap {
    public static final int[] $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool = new int[PaymentTool.values().length];
    public static final int[] $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool$;

    static {
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool[PaymentTool.CYTARO.ordinal()] = 1;
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool[PaymentTool.ATM.ordinal()] = 2;
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool[PaymentTool.CREDIT_CARD.ordinal()] = 3;
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool[PaymentTool.BANK.ordinal()] = 4;
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool[PaymentTool.CONVENIENCE_STORE.ordinal()] = 5;
        // The second array is final yet set here, so it must be assigned exactly once inside this
        // static block.
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool$ = new int[PaymentTool.values().length];
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool$[PaymentTool.CYTARO.ordinal()] = 1;
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool$[PaymentTool.ATM.ordinal()] = 2;
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool$[PaymentTool.CREDIT_CARD.ordinal()] = 3;
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool$[PaymentTool.BANK.ordinal()] = 4;
        $SwitchMap$com$cytaro$cytaro_app$mycard$payment$PaymentTool$[PaymentTool.CONVENIENCE_STORE.ordinal()] = 5;
    }
}
