/*
 * Callback for token revocation; it adds nothing to ApiResponseHandler and is built with a null
 * view.
 */
package com.cytaro.cytaro_app.gcm;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

public final class RevocationFCMCallback extends ApiResponseHandler {
    
    RevocationFCMCallback(AsyncView app) {
        super(app);
    }
    
}
