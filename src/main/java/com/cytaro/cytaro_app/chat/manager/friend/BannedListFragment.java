/*
 * Tab fragment that lists banned users in a RecyclerView, showing each one's photo and nickname
 * with a per-row unban label. On resume it registers itself with the shared presenter as tab 3,
 * and the presenter pushes users back through showMembers, which replaces the adapter. A tap on a
 * row's unban label goes through onUserClick to the presenter's onMemberClick. Views are looked up
 * through a small id cache that is emptied when the view hierarchy is destroyed.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.cytaro.cytaro_app.R;

import com.cytaro.cytaro_app.chat.UserActionListener;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.library.RoundedImageView;

import java.util.HashMap;

public final class BannedListFragment extends BaseFriendListFragment {
    private BannedListAdapter bannedAdapter;
    private HashMap viewCache17;

    @Override
    public void onResume() {
        super.onResume();
        // attachTab runs after super.onResume; showMembers needs the fragment's view to find the
        // RecyclerView, and that view exists at this point.
        getPresenter().attachTab(3, this);
    }

    @Override
    public void onPause() {
        // selectTab(3) is called while the fragment is still resumed, before the superclass pause
        // runs.
        getPresenter().selectTab(3);
        super.onPause();
    }

    @Override
    public String getTitle() {
        return "已封鎖";
    }

    @Override
    public void onUserClick(User user) {
        getPresenter().onMemberClick(user);
    }

    @Override
    public void showMembers(User[] list) {
        // Builds a fresh adapter on every call, so the whole list is replaced rather than updated
        // in place; an empty array gives zero rows.
        bannedAdapter = new BannedListAdapter(list, this);
        RecyclerView friendListView = (RecyclerView) findCachedViewById(R.id.rv_friend_list);
        friendListView.setAdapter(bannedAdapter);
    }

    public void clearFindViewByIdCache() {
        if (viewCache17 != null) {
            viewCache17.clear();
        }
    }

    /**
     * Looks an id up in viewCache17 and, on a miss, falls back to findViewById on the current root
     * view, caching the result. For example, the first call for rv_friend_list searches the tree
     * and later calls return the stored View. With no root view it returns null without caching. A
     * null lookup result is stored but retried on the next call, because get returns null for it.
     */
    public View findCachedViewById(int id) {
        if (viewCache17 == null) {
            viewCache17 = new HashMap<>();
        }
        View view = (View) viewCache17.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache17.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the view is destroyed, so views from the old hierarchy are not
        // handed out once the fragment builds a new view.
        clearFindViewByIdCache();
    }

    public final class BannedListAdapter extends RecyclerView.Adapter {
        private final User[] members;
        private final UserActionListener listener;

        public BannedListAdapter(User[] mBanndList, UserActionListener mListener) {
            super();
            members = mBanndList;
            listener = mListener;
        }

        @Override
        public int getItemCount() {
            return members.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((BannedViewHolder) holder, position);
        }

        public void bindViewHolder(BannedViewHolder holder, int position) {
            // The member is captured at bind time, so a recycled holder's listener reports the
            // user bound last, not the one it showed before.
            final User member = members[position];
            holder.bindMember(member.getPicture(), member.getNickName());
            View itemView = holder.itemView;
            ((TextView) itemView.findViewById(R.id.tv_unban)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onUserClick(member);
                }
            });
        }

        public BannedViewHolder createHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // still passed so the layout params resolve against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banned_list, parent, false);
            return new BannedViewHolder(view);
        }

        /**
         * Remembers the last photo URL and Glide target, so a rebind with the same URL skips
         * clearing the request already aimed at this image view.
         */
        public final class BannedViewHolder extends RecyclerView.ViewHolder {
            private Target<Bitmap> imageTarget;
            private final View rootView;
            private String photoUrl;

            public BannedViewHolder(View view) {
                super(view);
                rootView = view;
                photoUrl = "";
            }

            public final void bindMember(String photoUrl, String name) {
                if (photoUrl != null) {
                    // Example: a holder showing URL a is recycled for URL b. Because b differs
                    // from a and a target exists, the old Glide request is cleared before b loads.
                    // Rebinding with a again skips the explicit clear.
                    if (!photoUrl.equals(this.photoUrl) && imageTarget != null) {
                        Glide.with(itemView.getContext()).clear(imageTarget);
                    }
                    this.photoUrl = photoUrl;
                    // An empty URL shows the ic_chat_logo placeholder instead of starting a load.
                    if (!TextUtils.equals("", photoUrl)) {
                        imageTarget = Glide.with(itemView.getContext()).asBitmap().load(photoUrl).dontAnimate().into((RoundedImageView) rootView.findViewById(R.id.img_user_photo));
                    } else {
                        ((RoundedImageView) rootView.findViewById(R.id.img_user_photo))
                                .setImageResource(R.drawable.ic_chat_logo);
                    }
                } else {
                    // A null URL clears any earlier target and resets photoUrl to empty, so the
                    // next non-empty URL counts as different.
                    if (imageTarget != null) {
                        Glide.with(itemView.getContext()).clear(imageTarget);
                    }
                    this.photoUrl = "";
                    ((RoundedImageView) rootView.findViewById(R.id.img_user_photo))
                            .setImageResource(R.drawable.ic_chat_logo);
                }
                TextView nameView = (TextView) rootView.findViewById(R.id.tv_name);
                nameView.setText(name);
            }
        }
    }
}
