/*
 * Chooses which trade request the payment presenter sends.
 */
package com.cytaro.cytaro_app.consumer.mpg_webview;

public enum MpgPaymentType {SPGATEWAY, CYTARO}
