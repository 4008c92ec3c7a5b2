package com.cytaro.cytaro_app.member_center.settings.credit_card;

import com.cytaro.cytaro_app.db.CreditCard;

/** A long press on a saved card (CreditCardListAdapter). */
public interface CardActionListener {
    /**
     * Receives the pressed card itself, not its position.
     */
    void onCardLongClick(CreditCard card);
}
