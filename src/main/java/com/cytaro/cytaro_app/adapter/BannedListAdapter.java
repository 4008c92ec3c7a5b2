/*
 * Shows a list of banned users, each row with a photo, a nickname and an unban control. bindItem
 * loads the photo with Glide, or falls back to a default logo. It also attaches a click listener
 * to the unban text that passes the clicked view and the row position to the base adapter's extra
 * click listener. onViewRecycled goes through recycleItem to the base implementation, so recycling
 * adds no cleanup of its own.
 */
package com.cytaro.cytaro_app.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.library.RoundedImageView;

public class BannedListAdapter extends BaseListAdapter<List<User>, RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any items are
        // set.
        return getItems() != null ? getItems().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BannedViewHolder)holder, position);
    }

    public void recycleItem(BannedViewHolder holder) {
        // super reaches BaseListAdapter's onViewRecycled rather than this class's override, so the
        // onViewRecycled → recycleItem path does not recurse.
        super.onViewRecycled(holder);
    }

    public void bindItem(final BannedViewHolder holder, final int position) {
        User user = getItems().get(position);
        holder.bindUser(user.getPicture(), user.getNickName());
        // Each bind replaces the previous listener. The position is the one passed to this bind
        // call, and getClickListenerExtra() is read only when the click happens.
        holder.tvBanned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getClickListenerExtra().onItemClick(view, position);
            }
        });
    }


    public BannedViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banned_list, parent, false);
        return new BannedViewHolder(itemView);
    }

    /**
     * Recycle callback routed through recycleItem back to the base class's onViewRecycled().
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((BannedViewHolder) holder);
    }


    static class BannedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_photo)
        RoundedImageView imgUserPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_unban)
        TextView tvBanned;

        @BindDrawable(R.drawable.ic_chat_logo)
        Drawable defultLogo;

        BannedViewHolder(View v){
            super(v);
            ButterKnife.bind(this, v);

        }

        void bindUser(String photoUrl, String name) {
            // Both a null and an empty URL fall back to the default logo; otherwise Glide loads
            // the URL as a bitmap with no animation.
            if (photoUrl != null && !TextUtils.equals("", photoUrl)) {
                Glide.with(itemView.getContext()).asBitmap().load(photoUrl)
                        .dontAnimate().into(imgUserPhoto);
            } else {
                // Setting the logo explicitly replaces any image the view already showed when the
                // holder is reused for a user without a photo.
                imgUserPhoto.setImageDrawable(defultLogo);
            }
            tvName.setText(name);
        }
    }
}
