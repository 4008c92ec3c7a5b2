/*
 * Lists saved credit cards, one row per card, and reports a long press on a row to the listener
 * given at construction. The RecyclerView calls onCreateViewHolder, which always inflates the card
 * layout whatever the view type. It then calls onBindViewHolder, which casts the holder to
 * CardViewHolder and fills it from the item at that position.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.db.CreditCard;
import com.cytaro.cytaro_app.member_center.settings.credit_card.CardActionListener;

import java.util.List;

public class CreditCardListAdapter extends BaseListAdapter<List<CreditCard>, RecyclerView.ViewHolder> {
    private CardActionListener cardListener;

    public CreditCardListAdapter(CardActionListener cardListener) {
        this.cardListener = cardListener;
    }

    /**
     * Defers to the base class, though onCreateViewHolder ignores the resulting type anyway.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((CardViewHolder) holder, position);
    }

    public CardViewHolder createCardHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_credit_card, parent, false);
        return new CardViewHolder(item);
    }

    public void bindCard(CardViewHolder holder, int position) {
        final CreditCard card = getItems().get(position);

        //將資料綁定並顯示出來
        holder.tvBankName.setText(card.getBankName());
        // Only the last four digits are shown behind a fixed mask, so "1234" becomes "**** ****
        // **** 1234".
        holder.tvCardNumber.setText(String.format("**** **** **** %s", card.getLastFour()));
        holder.tvCardExpdate.setText(card.getExpiryDate());

        // A fresh listener is set on each bind, replacing the one from the row's previous item,
        // and it keeps the card that was read at bind time.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                cardListener.onCardLongClick(card);
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling can still follow.
                return false;
            }
        });
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_name) TextView tvBankName;
        @BindView(R.id.tv_card_number) TextView tvCardNumber;
        @BindView(R.id.tv_card_expdate) TextView tvCardExpdate;

        CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
