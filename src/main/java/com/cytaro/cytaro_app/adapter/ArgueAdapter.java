/*
 * Lists RecordFlag entries as rows, each with a button and a message line. The button label and
 * the message come from TradeTypeLabels. Tapping the button hands that row's RecordFlag to the
 * TradeDetailView given to the constructor. Every row uses the same item_argue layout, so view
 * types are never checked.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.module.objects.RecordFlag;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailContract;
import com.cytaro.cytaro_app.account.new_detail.TradeTypeLabels;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;

public class ArgueAdapter extends BaseListAdapter<java.util.List<RecordFlag>, RecyclerView.ViewHolder> {

    /**
     * Receives the tapped row's RecordFlag through showFlag.
     */
    private final TradeDetailContract.TradeDetailView account;

    public ArgueAdapter(TradeDetailContract.TradeDetailView account) {
        this.account = account;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is set.
        return (getItems() == null) ? 0 : getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ArgueViewHolder.
        bindItem((ArgueViewHolder) holder, position);
    }

    public void bindItem(final ArgueViewHolder holder, final int position) {
        final RecordFlag recordFlag = getItems().get(position);
        // The button shows the action label and the message view shows the status label, both
        // taken from the same RecordFlag.
        holder.bind(TradeTypeLabels.getActionText(recordFlag),
                TradeTypeLabels.getStatusText(recordFlag));

        // The listener is replaced on every bind because holders are recycled. It captures the
        // RecordFlag read at bind time, so it keeps sending that flag until the row is bound
        // again.
        holder.argueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                account.showFlag(recordFlag);
            }
        });
    }

    public ArgueViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_argue, parent, false);
        return new ArgueViewHolder(view);
    }

    /**
     * Holds the button and message views looked up once from item_argue.
     */
    static class ArgueViewHolder extends RecyclerView.ViewHolder {

        Button argueButton;
        TextView messageView;

        ArgueViewHolder(View view) {
            super(view);
            argueButton = view.findViewById(R.id.btn_argue);
            messageView = view.findViewById(R.id.tv_message);
        }

        public void bind(String actionText, String statusText) {
            argueButton.setText(actionText);
            messageView.setText(statusText);
        }
    }
}
