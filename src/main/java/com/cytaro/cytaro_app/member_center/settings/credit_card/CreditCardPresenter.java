package com.cytaro.cytaro_app.member_center.settings.credit_card;

import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.db.CreditCard;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.CreditCardInfo;
import com.cytaro.module.objects.UserData;

import java.util.ArrayList;
import java.util.List;

/** Lists the member's cards from the server and removes one with the list's PostData and the card's DelPostData. */
public final class CreditCardPresenter extends BasePresenter implements CreditCardContract.Presenter {
    private final UserData userData;
    private final PaymentApi apiModule;
    private CreditCardContract.View view;
    /** The PostData of the last list, which EXC12 takes with every change. */
    private String postData = "";

    public CreditCardPresenter(UserData userData, PaymentApi apiModule) {
        super(userData);
        this.userData = userData;
        this.apiModule = apiModule;
    }

    @Override
    public void attachView(CreditCardContract.View view) {
        this.view = view;
        // Attaching also loads, so every attach fetches the list again.
        loadCards();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadCards() {
        if (view != null) {
            view.hideProgress();
        }
        apiModule.getCreditCards(userData.getToken(), new ApiResponseHandler(view) {
            @Override
            public void onSuccess(CreditCardInfo[] array, String data) {
                // Stored even when no view is attached, so a later removal sends the latest list's
                // PostData.
                postData = data;
                List<CreditCard> cards = new ArrayList<>();
                for (CreditCardInfo c : array) {
                    // Each card keeps its own update and delete PostData, and the first argument
                    // is always 0 here.
                    cards.add(new CreditCard(0, c.getUseStatus(), c.getAuthStatus(), c.getMemberId(), c.getExpiryDate(),
                            c.getLastFour(), c.getBankName(), c.getEnglishBankName(), c.getUpdatePostData(), c.getDeletePostData()));
                }
                if (view != null) {
                    view.refreshData();
                    view.showCards(cards);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view != null) {
                    view.showMessage(response.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteCard(CreditCard card) {
        if (view != null) {
            view.hideProgress();
        }
        // Mode 3 sends the list PostData and the card's delete value, and the other fields go
        // empty or false.
        apiModule.verifyCreditCard(3, userData.getToken(), postData, "", card.getDeleteValue(), "", "", "", "", false, "",
                new ApiResponseHandler(view) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        super.onSuccess(response);
                        // After a removal the list is fetched again, which also replaces postData.
                        loadCards();
                    }
                });
    }
}
