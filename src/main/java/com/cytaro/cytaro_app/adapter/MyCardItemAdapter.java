/*
 * Shows a fixed array of MyCardItem2 records as a list of rows and hands the tapped record to a
 * CardSelectListener. Every row uses the same layout. At each position the holder fills its
 * content and amount texts from the record, and a click handler is attached on every bind.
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
import com.cytaro.cytaro_app.db.MyCardItem2;
import com.cytaro.cytaro_app.library.AmountFormatter;

public class MyCardItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface CardSelectListener{
        void onCardSelected(MyCardItem2 item);
    }

    private final MyCardItem2[] cards;
    private final CardSelectListener listener;

    public MyCardItemAdapter(MyCardItem2[] cards, CardSelectListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cards.length;
    }

    /**
     * There is only one view type, so every holder reaching onBindViewHolder can be cast to
     * MyCardViewHolder.
     */
    @Override
    public int getItemViewType(final int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycard, parent, false);
        return new MyCardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click handler captures this record. A recycled holder gets a new handler on each
        // bind, so it never reports a record it no longer shows.
        final MyCardItem2 card = cards[position];
        ((MyCardViewHolder) holder).bind(card);
        ((MyCardViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCardSelected(card);
            }
        });
    }

    static class MyCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public MyCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(MyCardItem2 item) {
            tvContent.setText(item.getFax());
            // Puts NT$ before the formatter's text: if it returns 1,200 the row reads NT$1,200.
            tvAmount.setText(String.format("NT$%s", AmountFormatter.formatAmount(item.getAmount())));
        }
    }
}
