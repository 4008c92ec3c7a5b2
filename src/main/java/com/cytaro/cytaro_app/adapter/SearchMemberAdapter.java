/*
 * Binds each User in the base adapter's list to a row with a photo, a name, an add-friend button
 * and a chat button. The add-friend button is shown only for users whose relation is UNKNOW.
 * Button taps go to the holder's MemberActionListener and do nothing while it is null.
 */
package com.cytaro.cytaro_app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.greendao.gen.User;
import com.cytaro.cytaro_app.library.RoundedImageView;

import java.util.List;

/**
 * Member search results with add-friend and chat actions. The listener is set through setListener
 * and passed to each holder when it is created.
 */
public class SearchMemberAdapter extends BaseListAdapter<List<User>, RecyclerView.ViewHolder> {
    /**
     * Read only in createMemberViewHolder, so setListener must be called before the list creates
     * holders. Holders made earlier keep the listener they were given.
     */
    private MemberActionListener listener;

    public void setListener(MemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = createMemberViewHolder(parent, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMember((MemberViewHodler) holder, position);
    }

    public void bindMember(MemberViewHodler holder, int position) {
        // A position past the end of the list is skipped, and the holder keeps showing its
        // previous user.
        if (getItems().size() > position)
            holder.bind(getItems().get(position));
    }

    public MemberViewHodler createMemberViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_member, parent, false);
        MemberViewHodler holder = new MemberViewHodler(viewItem, listener);
        return holder;
    }

    static class MemberViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_photo)
        RoundedImageView imgUserPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_add_friend)
        Button btnAddFriend;
        @BindView(R.id.btn_chat)
        Button btnChat;

        private MemberActionListener listener;

        MemberViewHodler(View view, MemberActionListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
        }

        void bind(final User user) {
            // An empty address shows the default chat logo directly. Any other value, including
            // null (which is not equal to ""), goes to Glide as the image source.
            if (TextUtils.equals("", user.getAddress())) {
                imgUserPhoto.setImageResource(R.drawable.ic_chat_logo);
            } else {
                // The chat logo shows until the image loads. RESOURCE caches the decoded image on
                // disk rather than the downloaded data, and dontAnimate turns off the fade when
                // the image replaces the placeholder.
                Glide.with(itemView.getContext()).asBitmap().load(user.getAddress()).placeholder(R.drawable.ic_chat_logo).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imgUserPhoto);
            }

            tvName.setText(user.getName());
            // only users without a known relation can be added as friends
            if (user.getRelation() == User.Relationship.UNKNOW) {
                btnAddFriend.setVisibility(View.VISIBLE);
                // The handler is set again on every bind. A hidden button keeps its old handler
                // but cannot be tapped while GONE.
                btnAddFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View View) {
                        if (listener != null) listener.onAddFriendClick(View, user);
                    }
                });
            } else {
                btnAddFriend.setVisibility(View.GONE);
            }
            // The chat handler is set for every user, whatever the relation.
            btnChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onChatClick(user);
                }
            });
        }
    }

    public interface MemberActionListener {
        void onAddFriendClick(View view, User user);

        void onChatClick(User user);
    }
}
