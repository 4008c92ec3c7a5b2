/*
 * Shows a list of users as rows with a round photo and a nickname. onCreateViewHolder inflates
 * item_friend_list into a FriendViewHolder, and onBindViewHolder takes the User at that position
 * from the list BaseListAdapter holds and passes its picture URL and nickname to the holder. Each
 * holder remembers its last URL and Glide request, so a reused row can cancel a load started for
 * its earlier user.
 */
package com.cytaro.cytaro_app.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.library.RoundedImageView;

public class FriendListAdapter extends BaseListAdapter<List<User>, RecyclerView.ViewHolder> {
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown before items are set.
        return getItems() != null ? getItems().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFriendHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFriendHolder((FriendViewHolder) holder, position);
    }

    public void recycleFriendHolder(FriendViewHolder holder) {
        // Calls the base class version; calling onViewRecycled here would re-enter the override
        // below and loop.
        super.onViewRecycled(holder);
    }

    public void bindFriendHolder(FriendViewHolder holder, int position) {
        User element = getItems().get(position);
        holder.bind(element.getPicture(), element.getNickName());
    }

    public FriendViewHolder createFriendHolder(ViewGroup parent, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_list, parent, false));
    }

    static class FriendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        RoundedImageView imgUserPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;

        private String photoUrl = "";
        private Target<Bitmap> imageRequest;

        FriendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(String photoUrl, String name) {
            if (photoUrl != null) {
                // a different photo cancels the pending load of the previous one
                if(!photoUrl.equals(this.photoUrl) && imageRequest != null)
                    Glide.with(itemView.getContext()).clear(imageRequest);

                this.photoUrl = photoUrl;
                // Example: bound with a.jpg and then with b.jpg, the a.jpg request is cleared
                // above before b.jpg loads; bound with a.jpg twice, nothing is cleared and the new
                // load replaces imageRequest.
                if (!TextUtils.equals("", photoUrl))
                    imageRequest = Glide.with(itemView.getContext()).asBitmap().load(photoUrl).dontAnimate().into(imgUserPhoto);
                else
                    imgUserPhoto.setImageResource(R.drawable.ic_chat_logo);
            } else {
                // A null URL clears the last request and resets the remembered URL to empty before
                // the default logo is shown.
                Glide.with(itemView.getContext()).clear(imageRequest);
                this.photoUrl = "";
                imgUserPhoto.setImageResource(R.drawable.ic_chat_logo);
            }

            tvName.setText(name);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleFriendHolder((FriendViewHolder) holder);
    }
}
