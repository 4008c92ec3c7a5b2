/*
 * Immutable event carrying one O2OResult, passed in at construction with no null check.
 */
package com.cytaro.cytaro_app.event;

import com.cytaro.cytaro_app.objects.O2OResult;

public class O2OResultEvent {

    private final O2OResult result;

    public O2OResultEvent(O2OResult result) {
        this.result = result;
    }

    public O2OResult getResult() {
        return result;
    }

}
