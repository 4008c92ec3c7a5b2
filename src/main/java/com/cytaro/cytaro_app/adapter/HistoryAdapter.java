/*
 * Lists TradeDetail.History entries as rows showing a status and a time. Rows with a description
 * get an arrow button that expands or collapses that text. Each holder keeps one toggle listener
 * and resets itself to the collapsed state on every bind, because holders are recycled.
 */
package com.cytaro.cytaro_app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;

public class HistoryAdapter extends BaseListAdapter<java.util.List<TradeDetail.History>, RecyclerView.ViewHolder> {


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (getItems() != null) {
            return getItems().size();
        } else {
            return 0;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HistoryViewHolder) holder, position);
    }

    public void bindItem(final HistoryViewHolder holder, int position) {
        holder.bind(getItems().get(position));
    }

    public HistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView nameView;
        TextView messageView;
        ImageButton showButton;
        /**
         * Created once per holder and reused across binds. It flips the description between shown
         * and hidden and swaps the arrow to match.
         */
        View.OnClickListener expandListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageView.getVisibility() == View.VISIBLE) {
                    messageView.setVisibility(View.GONE);
                    showButton.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                } else {
                    messageView.setVisibility(View.VISIBLE);
                    showButton.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                }
            }
        };

        public HistoryViewHolder(View view) {
            super(view);
            this.dateView = view.findViewById(R.id.tv_date);
            this.nameView = view.findViewById(R.id.tv_name);
            this.showButton = view.findViewById(R.id.btn_show);
            this.messageView = view.findViewById(R.id.tv_message);
        }

        void bind(TradeDetail.History message) {
            // The status text goes into tv_date and the time into tv_name.
            dateView.setText(message.getHistoryStatus());
            nameView.setText(message.getHistoryTime());
            // Every bind starts collapsed, so a recycled holder that was expanded does not carry
            // that state to another row.
            messageView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(message.getHistoryDesc())) {
                // INVISIBLE keeps the button's space so the rows stay aligned. The message view is
                // not updated here and stays hidden.
                showButton.setVisibility(View.INVISIBLE);
            } else {
                showButton.setVisibility(View.VISIBLE);
                messageView.setText(message.getHistoryDesc());
            }
            // Resets the arrow to point down, matching the collapsed message.
            showButton.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            showButton.setOnClickListener(expandListener);
        }
    }


}
