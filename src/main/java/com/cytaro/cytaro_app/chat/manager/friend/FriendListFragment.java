/*
 * Tab fragment that lists friends in a RecyclerView as tab 0 of the member manager. The presenter
 * fills it through showMembers, and a tap on a row goes to the presenter's addFriend. A long press
 * opens a chooser whose delete or ban choice leads to a confirmation dialog and then to
 * deleteFriend or banFriend. Its adapter, view holder and view cache work as in
 * BannedListFragment, but here the whole row is the click target.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.RoundedImageView;

import java.util.HashMap;

public final class FriendListFragment extends BaseFriendListFragment {
    private FriendListAdapter2 friendAdapter;
    private HashMap viewCache18;

    @Override
    public void onResume() {
        super.onResume();
        // attachTab registers this fragment as tab 0's list view after the superclass resume.
        getPresenter().attachTab(0, this);
    }

    @Override
    public void onPause() {
        // selectTab(0) is called while the fragment is still resumed, before super.onPause.
        getPresenter().selectTab(0);
        super.onPause();
    }

    @Override
    public String getTitle() {
        return "好友";
    }

    @Override
    public void onUserClick(User user) {
        // Row taps reach here through the adapter's listener and are forwarded to addFriend, not
        // to onMemberClick as in the banned list.
        getPresenter().addFriend(user);
    }

    @Override
    public void showMembers(User[] list) {
        // A new adapter per call replaces the whole list; nothing is diffed.
        friendAdapter = new FriendListAdapter2(list, this);
        RecyclerView friendListView = (RecyclerView) findCachedViewById(R.id.rv_friend_list);
        friendListView.setAdapter(friendAdapter);
    }

    public void clearFindViewByIdCache() {
        if (viewCache18 != null) {
            viewCache18.clear();
        }
    }

    @Override
    public void rejectInvite(final User user) {
        // getContext() is null once the fragment is detached; in that case this method throws
        // NullPointerException instead of building the dialog.
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        new AlertDialog.Builder(context).setTitle(user.getNickName())
                .setItems(new CharSequence[]{"刪除", "封鎖"}, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                showDeleteDialog(user);
                                break;
                            case 1:
                                showBanDialog(user);
                                break;
                            default:
                                break;
                        }
                    }
                }).create().show();
    }

    private final void showDeleteDialog(final User user) {
        // Shows nothing if the fragment is no longer attached to an activity; the confirmation is
        // built on the activity.
        if (getActivity() != null) {
            Activity activity = getActivity();
            new MessageDialog.Builder(activity).setTitle("刪除好友")
                    .setMessage("刪除好友將無法進行電子支付帳戶等功能，確定要刪除?")
                    .setNegativeButton("取消", null).setPositiveButton("確定", new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            getPresenter().deleteFriend(user);
                        }
                    }).build().show();
        }
    }

    private final void showBanDialog(final User user) {
        if (getActivity() != null) {
            Activity activity = getActivity();
            // Same flow as the delete dialog, ending in banFriend instead of deleteFriend.
            new MessageDialog.Builder(activity).setTitle("封鎖好友")
                    .setMessage("封鎖將解除好友關係並無法收到任何對話通知，確定封鎖?")
                    .setNegativeButton("取消", null).setPositiveButton("確定", new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            getPresenter().banFriend(user);
                        }
                    }).build().show();
        }
    }

    /**
     * Same cache as BannedListFragment's: ids map to views found under getView(). It returns null
     * without caching when there is no view, and the map is cleared in onDestroyView.
     */
    public View findCachedViewById(int id) {
        if (viewCache18 == null) {
            viewCache18 = new HashMap<>();
        }
        View view = (View) viewCache18.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache18.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the cached references into the destroyed
        // hierarchy.
        clearFindViewByIdCache();
    }

    public final class FriendListAdapter2 extends RecyclerView.Adapter {
        private final User[] members;
        private final UserActionListener listener;

        public FriendListAdapter2(User[] mFriendList, UserActionListener mListener) {
            super();
            members = mFriendList;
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
            bindViewHolder((FriendViewHolder) holder, position);
        }

        public void bindViewHolder(FriendViewHolder holder, int position) {
            // Each bind installs fresh click and long-click listeners that capture the member at
            // this position. They replace the listeners left by the holder's previous item.
            final User member = members[position];
            holder.bindMember(member.getPicture(), member.getNickName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onUserClick(member);
                }
            });
            // Returns true, so the long press is consumed and no click follows on release.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    listener.rejectInvite(member);
                    return true;
                }
            });
        }

        public FriendViewHolder createHolder(ViewGroup parent, int viewType) {
            // Inflates item_friend_list with attachToRoot false; RecyclerView adds the view
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_list, parent, false);
            return new FriendViewHolder(view);
        }

        /**
         * Tracks the last photo URL and Glide target to decide whether a pending image request
         * must be cleared on rebind.
         */
        public final class FriendViewHolder extends RecyclerView.ViewHolder {
            private Target<Bitmap> imageTarget;
            private final View rootView;
            private String photoUrl;

            public FriendViewHolder(View view) {
                super(view);
                rootView = view;
                photoUrl = "";
            }

            public final void bindMember(String photoUrl, String name) {
                if (photoUrl != null) {
                    // Example: a holder bound to URL a and then to a again sees matching URLs, so
                    // no clear happens. Bound to b next, the a request is cleared before b loads.
                    if (!photoUrl.equals(this.photoUrl) && imageTarget != null) {
                        Glide.with(itemView.getContext()).clear(imageTarget);
                    }
                    this.photoUrl = photoUrl;
                    // An empty URL gives the ic_chat_logo placeholder without starting a load.
                    if (!TextUtils.equals("", photoUrl)) {
                        imageTarget = Glide.with(itemView.getContext()).asBitmap().load(photoUrl).dontAnimate().into((RoundedImageView) rootView.findViewById(R.id.img_user_photo));
                    } else {
                        ((RoundedImageView) rootView.findViewById(R.id.img_user_photo))
                                .setImageResource(R.drawable.ic_chat_logo);
                    }
                } else {
                    // A null URL clears any earlier request and resets photoUrl to empty, then
                    // shows the placeholder.
                    if (imageTarget != null) {
                        Glide.with(itemView.getContext()).clear(imageTarget);
                    }
                    this.photoUrl = "";
                    ((RoundedImageView) rootView.findViewById(R.id.img_user_photo))
                            .setImageResource(R.drawable.ic_chat_logo);
                }
                // The name is set in every branch, including when the photo URL is null.
                TextView nameView = (TextView) rootView.findViewById(R.id.tv_name);
                nameView.setText(name);
            }
        }
    }
}
