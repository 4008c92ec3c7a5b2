package com.cytaro.cytaro_app.payment;

/**
 * The payment methods of a pushed trade, one per icon of the payment screen.
 */
public enum PaymentMethod {
    /**
     * One constant per payment icon; keep the icons and constants in step.
     */
    CYTARO, CREDIT_CARD, CONVENIENCE_STORE, ATM, BANK
}
