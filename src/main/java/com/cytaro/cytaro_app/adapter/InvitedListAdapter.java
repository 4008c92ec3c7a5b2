/*
 * Lists users as rows with a photo, a nickname, and reject and agree buttons. onCreateViewHolder
 * inflates item_invited_list into an InvitedViewHolder, and onBindViewHolder takes the User at
 * that position from BaseListAdapter's list, fills the row and attaches the button handlers.
 * Button taps go to the InvitedActionListener given through setActionListener, along with the
 * tapped view, the row position and the user.
 */
package com.cytaro.cytaro_app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public class InvitedListAdapter extends BaseListAdapter<List<User>, RecyclerView.ViewHolder> {
    /**
     * Set through setActionListener; a click with no listener set is ignored.
     */
    private InvitedActionListener actionListener;

    public void setActionListener(InvitedActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return getItems() != null ? getItems().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInvitedHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInvitedHolder((InvitedViewHolder) holder, position);
    }

    public void recycleInvitedHolder(InvitedViewHolder holder) {
        // Goes straight to the base class version; calling onViewRecycled here would re-enter the
        // override below and loop.
        super.onViewRecycled(holder);
    }

    public void bindInvitedHolder(InvitedViewHolder holder, int position) {
        User user = getItems().get(position);

        holder.bind(user.getPicture(), user.getNickName());
        // Each bind replaces the row's previous handlers. The listener field is read only when a
        // button is tapped, so a listener set after binding still receives taps. The position and
        // user passed on are those captured at this bind.
        holder.btnReject.setOnClickListener(view -> {
            if (actionListener != null) actionListener.reject(view, position, user);
        });
        holder.btnAgree.setOnClickListener(view -> {
            if (actionListener != null) actionListener.agree(view, position, user);
        });
    }

    public InvitedViewHolder createInvitedHolder(ViewGroup parent, int viewType) {
        return new InvitedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invited_list, parent, false));
    }

    static class InvitedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        RoundedImageView imgUserPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_reject)
        ImageButton btnReject;
        @BindView(R.id.btn_agree)
        ImageButton btnAgree;

        InvitedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(String photoUrl, String name) {
            // Unlike the friend list, no earlier Glide request is cancelled here; a null or empty
            // URL shows the default logo.
            if (photoUrl != null && !TextUtils.equals("", photoUrl))
                Glide.with(itemView.getContext()).asBitmap().load(photoUrl).dontAnimate().into(imgUserPhoto);
            else
                imgUserPhoto.setImageResource(R.drawable.ic_chat_logo);

            tvName.setText(name);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleInvitedHolder((InvitedViewHolder) holder);
    }

    /**
     * Both methods receive the tapped button, the position captured at bind time and that row's
     * user.
     */
    public interface InvitedActionListener {
        void reject(View view, int position, User user);

        void agree(View view, int position, User user);
    }
}
