/*
 * Shows the friend invitations this user has sent, one row per User with a cancel label. On resume
 * the fragment registers with the presenter as tab 2, and on pause it reports tab 2 as selected.
 * showMembers builds a fresh adapter over the array the presenter supplies. Tapping cancel goes
 * through onUserAction straight to unbanFriend, with no confirmation dialog. Photo and name
 * binding works like InvitedFragment's row holder.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytaro.cytaro_app.R;

import com.cytaro.cytaro_app.chat.UserActionListener;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.library.RoundedImageView;

/**
 * 邀請中
 */
public final class InvitingFragment extends BaseFriendListFragment {

    /**
     * Replaced on every showMembers call.
     */
    private InvitingAdapter adapter = null;

    @Override
    public void onResume() {
        super.onResume();
        // Tab index 2 identifies this list to the presenter; the registration repeats on every
        // resume.
        getPresenter().attachTab(2, this);
    }

    @Override
    public void onPause() {
        getPresenter().selectTab(2);
        super.onPause();
    }

    @Override
    public String getTitle() {
        return "邀請中";
    }

    @Override
    public void onUserAction(User user) {
        // Called from each row's cancel label with that row's user; unlike the invited tab, it
        // needs no activity, so it runs even while detached.
        getPresenter().unbanFriend(user);
    }

    @Override
    public void showMembers(User[] list) {
        // Every call rebuilds the adapter and rebinds all rows; the array is held by reference.
        adapter = new InvitingAdapter(list, this);
        ((RecyclerView) findCachedView(R.id.rv_friend_list)).setAdapter(adapter);
    }

    public final class InvitingAdapter extends RecyclerView.Adapter<InvitingAdapter.InvitingViewHolder> {

        private final User[] users;
        private final UserActionListener listener;

        public InvitingAdapter(User[] mInvitingList, UserActionListener mListener) {
            this.users = mInvitingList;
            this.listener = mListener;
        }

        @Override
        public int getItemCount() {
            // A null array makes this throw, so an empty sent list must arrive as an empty array.
            return users.length;
        }

        @NonNull
        @Override
        public InvitingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inviting_list, parent, false);
            return new InvitingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InvitingViewHolder holder, int position) {
            // The cancel listener is reset on each bind, so recycled rows target the current user.
            User user = users[position];
            holder.bind(user.getPicture(), user.getNickName());
            ((TextView) holder.itemView.findViewById(R.id.tv_cancel)).setOnClickListener(view -> listener.onUserAction(user));
        }

        public final class InvitingViewHolder extends RecyclerView.ViewHolder {

            private final View containerView;
            /**
             * Starts as "" so the first non-empty URL is treated as a change.
             */
            private String photoUrl;
            private com.bumptech.glide.request.target.Target<Bitmap> imageTarget;

            public InvitingViewHolder(@NonNull View view) {
                super(view);
                containerView = view;
                photoUrl = "";
            }

            public final void bind(final String photoUrl, final String name) {
                if (photoUrl != null) {

                    // An earlier load is cleared only when the URL differs. Rebinding the same URL
                    // loads it again without clearing first.
                    if (!photoUrl.equals(this.photoUrl)) {
                        if (imageTarget != null) {
                            Glide.with(itemView.getContext()).clear(imageTarget);
                        }
                    }

                    this.photoUrl = photoUrl;

                    // An empty URL shows the chat logo and starts no Glide request.
                    if (!TextUtils.equals("", photoUrl)) {
                        imageTarget = Glide.with(itemView.getContext()).asBitmap().load(photoUrl).dontAnimate().into((RoundedImageView) containerView.findViewById(R.id.img_user_photo));
                    } else {
                        ((RoundedImageView) containerView.findViewById(R.id.img_user_photo)).setImageResource(R.drawable.ic_chat_logo);
                    }
                } else {
                    if (imageTarget != null) {
                        Glide.with(itemView.getContext()).clear(imageTarget);
                    }

                    // Cleared to "" so the row's next real URL counts as new.
                    this.photoUrl = "";
                    ((RoundedImageView) containerView.findViewById(R.id.img_user_photo)).setImageResource(R.drawable.ic_chat_logo);
                }

                ((TextView) containerView.findViewById(R.id.tv_name)).setText(name);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView() has already cleared the cache, so this repeats that step.
        super.onDestroyView();
        clearViewCache();
    }
}
