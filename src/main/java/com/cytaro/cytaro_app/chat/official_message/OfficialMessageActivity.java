/*
 * Screen that shows one conversation as a list filled from the bottom, and opens a message's link
 * in a VIEW intent when a message is delivered through onMessage. onResume attaches the presenter
 * and registers for bus events, and onPause detaches and unregisters, so live TalkMessageEvents
 * reach the presenter only while the screen is resumed. The presenter calls back into this view to
 * set the title, fill or extend the list, show the empty notice or close the screen. mPresenter
 * must be injected before the first onResume.
 */
package com.cytaro.cytaro_app.chat.official_message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.adapter.MessageListAdapter;
import com.cytaro.cytaro_app.chat.new_message.FriendMessageLayout;
import com.cytaro.cytaro_app.chat.new_message.MessageCallback;
import com.cytaro.cytaro_app.db.TalkMessage;
import com.cytaro.cytaro_app.event.TalkMessageEvent;
import com.cytaro.cytaro_app.library.NotificationHelper;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OfficialMessageActivity extends BaseToolbarActivity implements MessageCallback, OfficialMessageContract.MessageView {
    /**
     * Assigned by OfficialMessageInjector; onResume, onPause and bus events use it without a null
     * check.
     */
    public OfficialMessageContract.OfficialMessagePresenter mPresenter;
    private MessageListAdapter messageAdapter;
    /**
     * Maps view ids to views; a null lookup result is stored too, but a stored null is looked up
     * again on the next call.
     */
    private HashMap _$_findViewCache;

    @Override
    public void onMessage(TalkMessage talkMessage) {
        if (talkMessage != null) {
            openUrl(talkMessage.getLink());
        }
    }

    @Override
    public void showMessages(ArrayList<TalkMessage> messages, int userType) {
        // The first call creates the adapter with the user type and attaches it. Later calls
        // ignore both arguments and only ask for a full refresh, relying on the adapter seeing the
        // presenter's updated list.
        if (this.messageAdapter == null) {
            this.messageAdapter = new MessageListAdapter(this, userType);
            MessageListAdapter messageListAdapter = this.messageAdapter;
            if (messageListAdapter != null) {
                messageListAdapter.setItems(messages);
            }
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_message);
            recyclerView.setAdapter(this.messageAdapter);
        } else {
            MessageListAdapter messageListAdapter = this.messageAdapter;
            messageListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onMessageInserted(int position) {
        MessageListAdapter messageListAdapter = this.messageAdapter;
        // Before the first showMessages there is no adapter, so nothing is notified, but the list
        // still scrolls.
        if (messageListAdapter != null) {
            messageListAdapter.notifyItemInserted(position);
        }
        ((RecyclerView) _$_findCachedViewById(R.id.rv_message)).scrollToPosition(position);
    }

    @Override
    public void cancelNotification(int notificationId) {
        NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
        Context context = this;
        notificationHelper.cancelNotification(context, notificationId);
    }

    public void openUrl(String url) {
        // An empty or malformed URL is ignored without notice; if no activity can handle the
        // intent, the exception is caught and only logged.
        if (((CharSequence) url).length() > 0) {
            boolean isValidUrl = URLUtil.isValidUrl(url);
            if (isValidUrl) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onTitleChanged(String title) {
        setToolbarTitle(title);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // The injected presenter must also implement StatefulCallbacks, or this cast throws.
        return (StatefulCallbacks) mPresenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupHideKeyboard((FriendMessageLayout) _$_findCachedViewById(R.id.rootView), this);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, 1, false);
        // Stacking from the end keeps a short list at the bottom and shows the end of the list
        // first.
        wrapContentLinearLayoutManager.setStackFromEnd(true);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_message);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_message);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home item finishes the screen; every other item goes to the base class.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        // Detaching also saves the newest message to the user record, before event delivery stops.
        mPresenter.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching runs on every resume, so the title and messages are reloaded from the database
        // each time the screen returns.
        mPresenter.attachView(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the presenter's list and the adapter change
     * only on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTalkMessageEvent(TalkMessageEvent talkMessageEvent) {
        mPresenter.onMessageReceived(talkMessageEvent.getTalkMessage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_message;
    }

    @Override
    public void showEmptyAlert() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_empty_alert);
        // 0 is View.VISIBLE; nothing in this screen hides the notice again once it is shown.
        textView.setVisibility(0);
    }

    @Override
    public void closeScreen() {
        finish();
    }
}
