package com.cytaro.cytaro_app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.readystatesoftware.viewbadger.BadgeView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.RoundedImageView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat list of User rows; every row uses the same friend layout, so the view type is ignored.
 */
public class ChatRecordAdapter extends BaseListAdapter<List<User>, RecyclerView.ViewHolder> {

    private final ItemClickListener clickListener;
    private final ItemLongClickListener longClickListener;
    private int selectedPosition = -1;
    /**
     * Badges are keyed by the message TextView, one per recycled holder, so the map grows with the
     * number of holders rather than with users.
     */
    private Map<View, BadgeView> viewBadges = new HashMap<>();

    public ChatRecordAdapter(ItemClickListener clickListener, ItemLongClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return getItems() != null ? getItems().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFriendHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFriendItem((FriendViewHolder) holder, position);
    }

    public interface ItemClickListener {
        void onItemClick(User item);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(User item);
    }

    static class FriendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo) RoundedImageView imgUserPhoto;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_message) TextView tvLastMessage;
        @BindView(R.id.tv_date) TextView tvDate;

        // 快取上一次載入頭像的 URL，避免重複載入
        private String lastAvatarUrl;

        FriendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // 清除項目的動畫
        void clearBadgeAnimation() {
            this.itemView.clearAnimation();  // 清除動畫
        }

        void bind(User user) {
            // 處理頭像
            if (!user.getPicture().isEmpty() && !TextUtils.equals("", user.getPicture())) {
                // 只有在頭像 URL 改變時才更新圖片
                if (!TextUtils.equals(lastAvatarUrl, user.getPicture())) {
                    Glide.with(this.itemView.getContext())
                            .asBitmap()
                            .load(user.getPicture())
                            .placeholder(R.drawable.ic_chat_logo)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .dontAnimate()
                            .into(imgUserPhoto);
                }
            } else {
                imgUserPhoto.setImageResource(R.drawable.ic_chat_logo);
            }

            // Set even when the picture is empty, so a later row with a real URL is always
            // compared against the last value shown.
            lastAvatarUrl = user.getPicture();  // 更新頭像 URL

            tvName.setText(user.getNickName());
            tvLastMessage.setText(user.getLastMessage());

            // A zero or negative time leaves tvDate unchanged, so a recycled row can keep an
            // earlier row's date.
            if(user.getModifyDatetime() >0 ) {
                tvDate.setText(AmountFormatter.formatChatDate(new Date(user.getModifyDatetime())));
            }
        }
    }

    public void recycleHolder(FriendViewHolder holder) {
        super.onViewRecycled(holder);

        holder.clearBadgeAnimation();
    }

    public void bindFriendItem(FriendViewHolder holder, int position) {
        final User user = getItems().get(position);

        holder.bind(user);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(user);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(user);
                }
                // Returning false lets the ordinary click handling run after the long click as
                // well.
                return false;
            }
        });

        // 處理 badge
        BadgeView badge;
        // Reusing the badge for a recycled holder avoids stacking a second BadgeView on the same
        // view; hide resets it before the new count is applied.
        if (viewBadges.get(holder.tvLastMessage) == null) {
            badge = new BadgeView(holder.itemView.getContext(), holder.tvLastMessage);
            viewBadges.put(holder.tvLastMessage, badge);
        } else {
            badge = viewBadges.get(holder.tvLastMessage);
            badge.hide();
        }

        if (user.getBadge() != 0) {
            badge.setBadgeBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
            // Counts above 99 show "99+", for example 150 shows as "99+" and 42 as "42".
            badge.setText(user.getBadge()>99 ? "99+" : String.valueOf(user.getBadge()));
            badge.show();
        }
    }

    public FriendViewHolder createFriendHolder(ViewGroup parent,int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_main, parent, false);
        return new FriendViewHolder(item);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((FriendViewHolder) holder);
    }
}
