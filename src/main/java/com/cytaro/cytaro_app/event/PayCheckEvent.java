/*
 * Immutable event carrying one PayCheck, passed in at construction with no null check.
 */
package com.cytaro.cytaro_app.event;

import com.cytaro.cytaro_app.objects.PayCheck;

public class PayCheckEvent {

    private final PayCheck payCheck;

    public PayCheckEvent(PayCheck payCheck) {
        this.payCheck = payCheck;
    }

    public PayCheck getPayCheck() {
        return payCheck;
    }

}
