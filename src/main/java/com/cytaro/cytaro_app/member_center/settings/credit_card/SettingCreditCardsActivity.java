package com.cytaro.cytaro_app.member_center.settings.credit_card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.adapter.CreditCardListAdapter;
import com.cytaro.cytaro_app.db.CreditCard;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity;

import java.util.List;

/**
 * Saved credit cards (SettingMainActivity): the list, a long press removes a card after a
 * confirmation, the add button binds a new one (VerifyCreditCard2Activity); the list loads each time the screen shows.
 */
public final class SettingCreditCardsActivity extends BaseToolbarActivity implements CreditCardContract.View, CardActionListener {
    public CreditCardContract.Presenter presenter;
    /**
     * The adapter reports long presses back to this activity as its CardActionListener.
     */
    private final CreditCardListAdapter adapter = new CreditCardListAdapter(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_credit_cards;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("信用卡設定");
        RecyclerView list = (RecyclerView) findCachedView(R.id.rv_cards);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findCachedView(R.id.btn_add_card).setOnClickListener(v -> startActivityForResult(
                new Intent(this, VerifyCreditCard2Activity.class), VerifyCreditCard2Activity.Companion.getREQUEST_CODE()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching here loads the list every time the screen shows, including on return from
        // adding a card. Loads that finish while paused are not shown.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    public void showCards(List<CreditCard> cards) {
        adapter.setItems(cards);
        // The empty label shows only when there are no cards.
        findCachedView(R.id.tv_empty).setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCardLongClick(CreditCard card) {
        // A card is removed only after the member confirms. 取消 just closes the dialog.
        new MessageDialog.Builder(this).setMessage("確定刪除此信用卡？")
                .setPositiveButton("刪除", v -> presenter.deleteCard(card))
                .setNegativeButton("取消", null).build().show();
    }
}
