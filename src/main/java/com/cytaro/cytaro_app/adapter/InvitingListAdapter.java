/*
 * Lists users as rows with a photo, a nickname and a cancel label. onCreateViewHolder inflates
 * item_inviting_list into an InvitingViewHolder, and onBindViewHolder takes the User at that
 * position from BaseListAdapter's list, fills the row and wires up the cancel label. A tap on the
 * label goes to the InvitingActionListener set through setActionListener.
 */
package com.cytaro.cytaro_app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.library.RoundedImageView;

public class InvitingListAdapter extends BaseListAdapter<List<User>, RecyclerView.ViewHolder> {
    /**
     * Assigned through setActionListener; a cancel tap with no listener set is ignored.
     */
    private InvitingActionListener actionListener;

    public void setActionListener(InvitingActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return getItems() != null ? getItems().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInvitingHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInvitingHolder((InvitingViewHolder) holder, position);
    }

    public void recycleInvitingHolder(InvitingViewHolder holder) {
        // Uses the base class version; calling onViewRecycled here would re-enter the override
        // below and never return.
        super.onViewRecycled(holder);
    }

    public void bindInvitingHolder(InvitingViewHolder holder, int position) {
        User user = getItems().get(position);

        holder.bind(user.getPicture(), user.getNickName());
        // Replaces any handler left from the row's earlier binding. actionListener is read at tap
        // time, and the position and user passed on are those captured here.
        holder.tvCancel.setOnClickListener(view -> {
            if (actionListener != null) actionListener.cancel(view, position, user);
        });
    }

    public InvitingViewHolder createInvitingHolder(ViewGroup parent, int viewType) {
        return new InvitingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inviting_list, parent, false));
    }

    static class InvitingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        RoundedImageView imgUserPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        InvitingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(String photoUrl, String nickName) {
            // No earlier Glide request is cancelled before a new load; a null or empty URL shows
            // the default logo instead.
            if (photoUrl != null && !TextUtils.equals("", photoUrl))
                Glide.with(itemView.getContext()).asBitmap().load(photoUrl).dontAnimate().into(imgUserPhoto);
            else
                imgUserPhoto.setImageResource(R.drawable.ic_chat_logo);

            tvName.setText(nickName);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleInvitingHolder((InvitingViewHolder) holder);
    }

    /**
     * cancel receives the tapped label, the position captured at bind time and the user.
     */
    public interface InvitingActionListener {
        void cancel(View view, int position, User user);
    }
}
