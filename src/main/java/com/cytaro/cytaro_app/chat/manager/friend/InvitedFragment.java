/*
 * Shows the friend invitations this user has received, one row per User with agree and reject
 * buttons. On resume the fragment registers with the presenter as tab 1, and on pause it reports
 * tab 1 as selected. The presenter pushes data back through showMembers, which builds a fresh
 * adapter over the given array. Agree opens a confirmation dialog whose positive button calls
 * openChat, and reject goes through rejectInvite to showMemberDetail.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytaro.cytaro_app.R;

import com.cytaro.cytaro_app.chat.UserActionListener;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.RoundedImageView;

/**
 * 被邀請
 */
public final class InvitedFragment extends BaseFriendListFragment implements MemberListView {

    /**
     * Replaced on every showMembers call, so it always wraps the latest array.
     */
    private InvitedAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // Registration runs on every resume, so the presenter gets this instance again after each
        // pause; 1 is this tab's index, and InvitingFragment uses 2.
        getPresenter().attachTab(1, this);
    }

    @Override
    public void onPause() {
        // The tab index is reported before super.onPause(), while the fragment is still resumed.
        getPresenter().selectTab(1);
        super.onPause();
    }

    @Override
    public String getTitle() {
        // Used only to prefix lifecycle log messages in the base class.
        return "被邀請";
    }

    @Override
    public void onUserAction(User user) {
        // A tap after the fragment has detached has no activity to host the dialog, so it is
        // ignored.
        if (getActivity() != null) {
            Activity activity = getActivity();
            // Only the positive button acts, calling openChat for this user; the negative button
            // has no listener.
            new MessageDialog.Builder(activity)
                    .setTitle("同意成為好友")
                    .setMessage("成為好友後，將會揭露真實姓名與電子支付帳戶給對方，才能使用轉帳功能。")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("同意好友邀請", view -> getPresenter().openChat(user))
                    .build()
                    .show();
        }
    }

    @Override
    public void showMembers(User[] list) {
        // A new adapter is built for each list rather than updating the old one, so every row is
        // rebound; the array is kept by reference.
        adapter = new InvitedAdapter(list, this);
        ((RecyclerView) findCachedView(R.id.rv_friend_list)).setAdapter(adapter);
    }

    public final class InvitedAdapter extends RecyclerView.Adapter<InvitedAdapter.InvitedViewHolder> {

        /**
         * A null array makes getItemCount throw, so callers must pass an empty array for no
         * invitations.
         */
        private final User[] users;
        private final UserActionListener listener;

        public InvitedAdapter(User[] mInvitedList, UserActionListener mListener) {
            this.users = mInvitedList;
            this.listener = mListener;
        }

        @Override
        public int getItemCount() {
            return users.length;
        }

        @NonNull
        @Override
        public InvitedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invited_list, parent, false);
            return new InvitedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InvitedViewHolder holder, int position) {
            // Both click listeners are reset on every bind, so a recycled row always acts on the
            // user now shown in it.
            User user = users[position];
            holder.bind(user.getPicture(), user.getNickName());
            ((ImageButton) holder.itemView.findViewById(R.id.btn_agree)).setOnClickListener(view -> listener.onUserAction(user));
            ((ImageButton) holder.itemView.findViewById(R.id.btn_reject)).setOnClickListener(view -> listener.rejectInvite(user));
        }

        public final class InvitedViewHolder extends RecyclerView.ViewHolder {

            private final View containerView;
            /**
             * The URL last bound to this row; it starts as "" so the first non-empty URL counts as
             * a change.
             */
            private String photoUrl;
            /**
             * The Glide target from the last load, kept so a stale request can be cleared when the
             * row shows a different picture.
             */
            private com.bumptech.glide.request.target.Target<Bitmap> imageTarget;

            public InvitedViewHolder(@NonNull View view) {
                super(view);
                containerView = view;
                photoUrl = "";
            }

            public final void bind(final String photoUrl, final String name) {
                if (photoUrl != null) {
                    // Only a changed URL clears the old request. For example, binding "a" then "b"
                    // clears the "a" load and starts "b", while rebinding "a" skips the clear and
                    // loads it again.
                    if (!photoUrl.equals(this.photoUrl)) {
                        if (imageTarget != null) {
                            Glide.with(itemView.getContext()).clear(imageTarget);
                        }
                    }

                    this.photoUrl = photoUrl;

                    // An empty URL shows the chat logo instead of starting a load; the target from
                    // any earlier load stays stored.
                    if (!TextUtils.equals("", photoUrl)) {
                        imageTarget = Glide.with(itemView.getContext()).asBitmap().load(photoUrl).dontAnimate().into((RoundedImageView) containerView.findViewById(R.id.img_user_photo));
                    } else {
                        ((RoundedImageView) containerView.findViewById(R.id.img_user_photo)).setImageResource(R.drawable.ic_chat_logo);
                    }
                } else {
                    if (imageTarget != null) {
                        Glide.with(itemView.getContext()).clear(imageTarget);
                    }

                    // Reset to "" so the next non-empty URL is seen as a change and clears nothing
                    // stale.
                    this.photoUrl = "";
                    ((RoundedImageView) containerView.findViewById(R.id.img_user_photo)).setImageResource(R.drawable.ic_chat_logo);
                }

                ((TextView) containerView.findViewById(R.id.tv_name)).setText(name);
            }
        }
    }

    @Override
    public void rejectInvite(User user) {
        // The reject button reaches here through the adapter's listener and opens the member
        // detail instead of acting on the invite directly.
        getPresenter().showMemberDetail(user);
    }

    @Override
    public void onDestroyView() {
        // The base class already clears the cache after super; this second call runs on an
        // already-cleared cache.
        super.onDestroyView();
        clearViewCache();
    }
}
