package com.cytaro.cytaro_app.member_center.settings.credit_card;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.db.CreditCard;

import java.util.List;

/** The saved credit cards (SettingCreditCardsActivity): the list (EXC11) and removing one (EXC12). */
public interface CreditCardContract {
    interface View extends AsyncView {
        void showCards(List<CreditCard> cards);
    }

    interface Presenter extends MvpPresenter<View> {
        void loadCards();

        /**
         * Takes the card itself, and removal uses that card's own DelPostData.
         */
        void deleteCard(CreditCard card);
    }
}
