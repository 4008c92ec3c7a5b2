/*
 * Empty view and presenter contracts for the result screen; they only bind MvpPresenter to this
 * View2 type.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface OnlineToMerchantResultContract {

    interface View2 extends AsyncView {
    }

    interface Presenter extends MvpPresenter<View2> {
    }
}
