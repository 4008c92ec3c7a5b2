/*
 * Abstract base for the friend-list tab fragments: it inflates a shared layout whose RecyclerView
 * gets a vertical wrap-content layout manager and the default item animator, and it logs every
 * lifecycle callback tagged with the subclass's getTitle(). Dependencies are injected in onAttach,
 * and the injected presenter is handed to subclasses through getPresenter(). The child injector is
 * exposed so nested fragments can be injected too. Subclasses supply the title and fill the list
 * through showMembers and onUserAction, while the base class writes the count label and gives
 * no-op defaults for rejectInvite and showToast.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.cytaro_app.BaseFragment;
import com.cytaro.cytaro_app.R;

import com.cytaro.cytaro_app.chat.UserActionListener;
import com.cytaro.cytaro_app.chat.manager.MemberManagerContract;
import com.cytaro.cytaro_app.db.User;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;
import com.cytaro.cytaro_app.library.Logger;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;

public abstract class BaseFriendListFragment extends BaseFragment implements HasSupportFragmentInjector, UserActionListener, MemberListView {

    /**
     * Written by BaseFriendListInjector.setChildFragmentInjector and handed out by
     * supportFragmentInjector() so child fragments can be injected.
     */
    public DispatchingAndroidInjector<Fragment> childFragmentInjector;

    /**
     * Filled by BaseFriendListInjector.setPresenter; it stays null until that runs, and every
     * subclass call through getPresenter() depends on it.
     */
    public MemberManagerContract.Presenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getTitle() is abstract, so each tab's log line carries its own title, such as
        // "邀請中onCreateView".
        Logger.log("ListBaseFragment", getTitle() + "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_friend_list, container, false);
        ((RecyclerView) view.findViewById(R.id.rv_friend_list)).setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((RecyclerView) view.findViewById(R.id.rv_friend_list)).setItemAnimator(new DefaultItemAnimator());

        return view;
    }

    @SuppressWarnings("WeakerAccess")
    public abstract String getTitle();

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the presenter and child injector are set before
        // any later lifecycle step or restored child fragment needs them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        Logger.log("ListBaseFragment", getTitle() + "onAttach");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log("ListBaseFragment", getTitle() + "onActivityCreated");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.log("ListBaseFragment", getTitle() + "onViewCreated");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("ListBaseFragment", getTitle() + "onCreate");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.log("ListBaseFragment", getTitle() + "onHiddenChanged:" + hidden);
    }

    @Override
    public void onDetach() {
        // Teardown callbacks log before calling super, and setup callbacks log after it, so each
        // log line falls inside the fragment's live phase.
        Logger.log("ListBaseFragment", getTitle() + "onDetach");
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("ListBaseFragment", getTitle() + "onStart");
    }

    @Override
    public void onStop() {
        Logger.log("ListBaseFragment", getTitle() + "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Logger.log("ListBaseFragment", getTitle() + "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {

        Logger.log("ListBaseFragment", getTitle() + "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("ListBaseFragment", getTitle() + "onResume");
    }

    @Override
    public void onDestroyView() {
        Logger.log("ListBaseFragment", getTitle() + "onDestroyView");
        super.onDestroyView();
        // The view cache is cleared after super.onDestroyView(), so views found through
        // findCachedView are dropped along with the destroyed view; subclasses call it once more
        // after this.
        clearViewCache();
    }

    /**
     * Default no-op; InvitedFragment overrides it to route the reject button, and InvitingFragment
     * keeps this empty version.
     */
    @Override
    public void rejectInvite(User user) {
        // for inheriting this class to override
    }

    /**
     * Only the count label is changed; the RecyclerView keeps whatever adapter it already holds.
     */
    @Override
    public void showEmptyState(@NonNull String countText) {
        ((TextView) findCachedView(R.id.tv_friend_count)).setText(countText);
    }

    /**
     * Final, so every subclass reads the same injected field; it returns null if the fragment was
     * built without injection.
     */
    public final MemberManagerContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

    /**
     * Left empty, so the presenter's toast requests produce nothing on these tabs.
     */
    @Override
    public void showToast(@NonNull String title) {
    }
}
