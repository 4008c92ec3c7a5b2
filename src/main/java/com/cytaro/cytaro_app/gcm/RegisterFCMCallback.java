/*
 * Callback for token registration; it adds nothing to ApiResponseHandler and is built with a null
 * view.
 */
package com.cytaro.cytaro_app.gcm;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

public final class RegisterFCMCallback extends ApiResponseHandler {
    
    RegisterFCMCallback(AsyncView app) {
        super(app);
    }
    
}
