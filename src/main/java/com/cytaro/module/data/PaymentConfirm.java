/*
 * Empty: Gson maps a PaymentConfirm object onto it, and equality is by identity.
 */
package com.cytaro.module.data;

public final class PaymentConfirm {
}
