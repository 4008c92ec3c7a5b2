/*
 * Runs a one-to-one chat screen as the view half of a presenter contract, and also serves as the
 * callback for its message list adapter. The presenter pushes state in: it supplies the message
 * list, reports item insertions, removals and updates, sets the title and date header, and sends
 * relationship codes that rebuild the top action bar. User actions go back to the presenter:
 * sending text, tapping the bottom-sheet and relationship buttons, choosing dialog options, and
 * scrolling. The presenter is attached and EventBus is registered in onResume, and both are undone
 * in onPause, so incoming message and relationship events reach the presenter only while the
 * screen is in the foreground. View lookups go through a lazily filled id-to-view cache.
 */
package com.cytaro.cytaro_app.chat.new_message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.module.objects.AuthorityStore;
import com.cytaro.module.objects.TransferInfo;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.CytaroApplication;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.adapter.MessageListAdapter;
import com.cytaro.cytaro_app.chat.new_message.fragments.BottomFragmentListener;
import com.cytaro.cytaro_app.chat.new_message.fragments.MainBottomFragment;
import com.cytaro.cytaro_app.chat.new_message.fragments.TransferBottomFragment;
import com.cytaro.cytaro_app.db.TalkMessage;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.event.CountedText;
import com.cytaro.cytaro_app.event.TalkMessageEvent;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.NotificationHelper;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity acts in three roles: a click listener for its own buttons, the MessageView the
 * presenter drives, and the MessageCallback given to the adapter so the adapter can hand a message
 * back through onMessage.
 */
public final class NMemberMessageActivity extends BaseToolbarActivity implements View.OnClickListener,
        MessageContract.MessageView, MessageCallback {
    /**
     * The presenter is read through getPresenter at click time, so listeners see whatever value it
     * holds then. onCreate hands each bottom fragment the value the field holds at that moment.
     */
    public MessageContract.MessagePresenter presenter;
    /**
     * A badge anchored on the relationship button. It is null until onCreate builds it, which is
     * why every use checks for null. It is shown only for relationship code 11 and hidden for
     * other codes and whenever the relationship bar is toggled.
     */
    private com.readystatesoftware.viewbadger.BadgeView tooltip;
    /**
     * Maps view ids to views. It is created on first use by findCachedView and lives as long as
     * the activity.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * The adapter is built in the constructor, so the notify calls can reach it at any time. It is
     * attached to the RecyclerView only in showMessages.
     */
    private final MessageListAdapter messageAdapter;
    /**
     * Both bottom fragments are created once per activity instance and reused each time they are
     * shown or hidden, so they keep their own state between showings.
     */
    private final MainBottomFragment mainBottomFragment;
    private final TransferBottomFragment transferBottomFragment;

    public NMemberMessageActivity() {
        super();
        // The activity passes itself as the adapter's callback, so adapter events arrive at
        // onMessage on this instance.
        this.messageAdapter = new MessageListAdapter((MessageCallback) this, 1);
        this.mainBottomFragment = new MainBottomFragment();
        this.transferBottomFragment = new TransferBottomFragment();
    }

    @Override
    public void onMessageInserted(int position) {
        // Any exception thrown by the targeted notify call is swallowed and replaced by a full
        // refresh, so a bad position never crashes the screen.
        try {
            // A position below the current count means the adapter already holds the new item.
            // With 5 items, position 4 gets an insert animation and a scroll, while position 5
            // falls back to notifyDataSetChanged.
            if (position < messageAdapter.getItemCount()) {
                messageAdapter.notifyItemInserted(position);
                ((RecyclerView) findCachedView(R.id.rv_message)).scrollToPosition(position);
            } else {
                messageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startTransfer(TransferInfo transferInfo) {
        Intent intent = new Intent((Context) this, TransferPaymentActivity.class);
        // The TransferInfo is handed on as a Parcelable extra under the key INTENT_TRANSFER_INFO.
        intent.putExtra("INTENT_TRANSFER_INFO", (Parcelable) transferInfo);
        startActivity(intent);
        // The transfer panel is reset and the fragment back stack is cleared right after the
        // launch, so the chat returns without the half-filled panel.
        transferBottomFragment.reset();
        hideTransferPanel();
        hideTransferPanel();
    }

    @Override
    public void onMessage(TalkMessage message) {
        // A null message is ignored and no dialog is shown.
        if (message != null) {
            // Option 0 resends the message, option 1 deletes it
            PayDialog dialogUtils = new PayDialog.PayDialogBuilder((Context) this).setType(256)
                    .setItems(new CharSequence[]{"\u91cd\u50b3\u8a0a\u606f", "\u522a\u9664\u8a0a\u606f"})
                    .setCallback(new DatePickListenerAdapter() {
                        @Override
                        public void onIndexSelected(int index) {
                            // The indices follow the order of the items array above. Any other
                            // index does nothing.
                            switch (index) {
                                case 0:
                                    NMemberMessageActivity.this.getPresenter().resendMessage(message);
                                    break;
                                case 1:
                                    NMemberMessageActivity.this.getPresenter().deleteMessage(message);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build();
            dialogUtils.getDialog().show();
        }
    }

    @Override
    public void showNickname(String name) {
        setToolbarTitle(name);
    }

    @Override
    public void showMessages(List<TalkMessage> talkMessages) {
        // The new list is set on the adapter, and then the adapter is attached to the RecyclerView
        // again on every call. The first call is what connects the adapter to the list.
        messageAdapter.setItems(talkMessages);
        RecyclerView rv_message = (RecyclerView) findCachedView(R.id.rv_message);
        rv_message.setAdapter(messageAdapter);
    }

    @Override
    public void showTransferButton() {
        // Adds the main bottom fragment into the container under the fragment's own tag. Its
        // listener, set in onCreate, then swaps the bottom-sheet icon.
        FragmentUtils.showFragment(getSupportFragmentManager(), (Fragment) this.mainBottomFragment, R.id.container, this.mainBottomFragment.getTagName());
    }

    @Override
    public View findCachedView(int id) {
        // The map is created lazily, so this works even if it is called before any other lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        // A miss falls back to findViewById and stores the result. If the layout is not in place
        // yet, a null is stored, but because get then returns null, the view is looked up again on
        // the next call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onMessageRemoved(int position) {
        try {
            // The check uses the count after removal. Removing the last of 5 items leaves a count
            // of 4, and position 4 still takes the targeted notifyItemRemoved path.
            if (position <= messageAdapter.getItemCount()) {
                messageAdapter.notifyItemRemoved(position);
            } else {
                messageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessageUpdated(int position) {
        try {
            // The bounds rule is the same as for insertion: with 3 items, positions 0 to 2 get
            // notifyItemChanged, and 3 or more refresh the whole list.
            if (position < messageAdapter.getItemCount()) {
                messageAdapter.notifyItemChanged(position);
            } else {
                messageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideTransferLoading() {
        // The loading indicator lives in the main bottom fragment, not in the activity.
        this.mainBottomFragment.hideProgress();
    }

    // Relationship states: -1 blocked, 0 stranger, 1 request sent, 2 friend, 11 request received
    @Override
    public void showFriendStatus(int errorCode) {
        // The badge is hidden first on every call. Only the code-11 branch shows it again at the
        // end.
        com.readystatesoftware.viewbadger.BadgeView currentTooltip = this.tooltip;
        if (currentTooltip != null) {
            currentTooltip.hide();
        }
        // Code 11 is handled in the else branch because it sets both button labels itself. The
        // other codes share the single right-button setText at the end of the switch.
        if (errorCode != 11) {
            Button rightButton;
            String rightText;
            switch (errorCode) {
                // Blocked state: the banner and the left button are shown and the right button is
                // hidden. A left click clears the panel and calls presenter.onBackPressed.
                case -1: {
                    TextView tv_be_banned = (TextView) findCachedView(R.id.tv_be_banned);
                    tv_be_banned.setVisibility(View.VISIBLE);
                    Button btn_top_left = (Button) findCachedView(R.id.btn_top_left);
                    btn_top_left.setVisibility(View.VISIBLE);
                    Button btn_top_right = (Button) findCachedView(R.id.btn_top_right);
                    btn_top_right.setVisibility(View.GONE);
                    ((Button) findCachedView(R.id.btn_top_left)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            NMemberMessageActivity.this.hideTransferPanel();
                            NMemberMessageActivity.this.hideTransferPanel();
                            NMemberMessageActivity.this.getPresenter().onBackPressed();
                        }
                    });
                    ((Button) findCachedView(R.id.btn_top_right)).setOnClickListener(null);
                    Button leftButton = (Button) findCachedView(R.id.btn_top_left);
                    leftButton.setText("\u89e3\u9664\u5c01\u9396");
                    rightButton = (Button) findCachedView(R.id.btn_top_right);
                    rightText = "";
                    break;
                }
                // Stranger state: both buttons are shown. Each click opens a cancelable
                // confirmation dialog. Confirming on the left calls onOpenChat, and confirming on
                // the right calls onStop. The negative button is given no listener.
                case 0: {
                    TextView tv_be_banned = (TextView) findCachedView(R.id.tv_be_banned);
                    tv_be_banned.setVisibility(View.GONE);
                    Button btn_top_left = (Button) findCachedView(R.id.btn_top_left);
                    btn_top_left.setVisibility(View.VISIBLE);
                    Button btn_top_right = (Button) findCachedView(R.id.btn_top_right);
                    btn_top_right.setVisibility(View.VISIBLE);
                    ((Button) findCachedView(R.id.btn_top_left)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            NMemberMessageActivity.this.hideTransferPanel();
                            NMemberMessageActivity.this.hideTransferPanel();
                            new MessageDialog.Builder(NMemberMessageActivity.this)
                                    .setMessage("\u6210\u70ba\u597d\u53cb\u5f8c\uff0c\u5c07\u6703\u63ed\u9732\u771f\u5be6\u59d3\u540d\u8207\u96fb\u5b50\u652f\u4ed8\u5e33\u6236\u7d66\u5c0d\u65b9\u3002")
                                    .setCancelable(true)
                                    .setPositiveButton("\u78ba\u8a8d", new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                            NMemberMessageActivity.this.getPresenter().onOpenChat();
                                        }
                                    })
                                    .setNegativeButton("\u53d6\u6d88", null)
                                    .build().show();
                        }
                    });
                    ((Button) findCachedView(R.id.btn_top_right)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            NMemberMessageActivity.this.hideTransferPanel();
                            NMemberMessageActivity.this.hideTransferPanel();
                            new MessageDialog.Builder(NMemberMessageActivity.this)
                                    .setMessage("\u5c01\u9396\u5c0d\u65b9\u5f8c\uff0c\u60a8\u5c07\u770b\u4e0d\u5230\u5c0d\u65b9\u767c\u9001\u7684\u8a0a\u606f\u3002")
                                    .setCancelable(true)
                                    .setPositiveButton("\u78ba\u8a8d", new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                            NMemberMessageActivity.this.getPresenter().onStop();
                                        }
                                    })
                                    .setNegativeButton("\u53d6\u6d88", null)
                                    .build().show();
                        }
                    });
                    // Each case rebinds both listeners before setting labels, so switching codes
                    // never leaves a previous state's action on a button.
                    Button leftButton = (Button) findCachedView(R.id.btn_top_left);
                    leftButton.setText("\u52a0\u5165\u597d\u53cb");
                    rightButton = (Button) findCachedView(R.id.btn_top_right);
                    rightText = "\u5c01\u9396";
                    break;
                }
                // Request-sent state: only the right button is visible. Its click calls
                // onRecipientChanged straight away, with no confirmation dialog.
                case 1: {
                    TextView tv_be_banned = (TextView) findCachedView(R.id.tv_be_banned);
                    tv_be_banned.setVisibility(View.GONE);
                    Button btn_top_left = (Button) findCachedView(R.id.btn_top_left);
                    btn_top_left.setVisibility(View.GONE);
                    Button btn_top_right = (Button) findCachedView(R.id.btn_top_right);
                    btn_top_right.setVisibility(View.VISIBLE);
                    ((Button) findCachedView(R.id.btn_top_left)).setOnClickListener(null);
                    ((Button) findCachedView(R.id.btn_top_right)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            NMemberMessageActivity.this.hideTransferPanel();
                            NMemberMessageActivity.this.hideTransferPanel();
                            NMemberMessageActivity.this.getPresenter().onRecipientChanged();
                        }
                    });
                    Button leftButton = (Button) findCachedView(R.id.btn_top_left);
                    // The hidden left button's label is emptied, so no old text shows if it
                    // becomes visible under another code.
                    leftButton.setText("");
                    rightButton = (Button) findCachedView(R.id.btn_top_right);
                    rightText = "\u53d6\u6d88\u597d\u53cb\u9080\u8acb";
                    break;
                }
                // Friend state: only the right button is visible. Its click asks for confirmation
                // and then calls the presenter's onDestroy.
                case 2: {
                    TextView tv_be_banned = (TextView) findCachedView(R.id.tv_be_banned);
                    tv_be_banned.setVisibility(View.GONE);
                    Button btn_top_left = (Button) findCachedView(R.id.btn_top_left);
                    btn_top_left.setVisibility(View.GONE);
                    Button btn_top_right = (Button) findCachedView(R.id.btn_top_right);
                    btn_top_right.setVisibility(View.VISIBLE);
                    ((Button) findCachedView(R.id.btn_top_left)).setOnClickListener(null);
                    ((Button) findCachedView(R.id.btn_top_right)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            NMemberMessageActivity.this.hideTransferPanel();
                            NMemberMessageActivity.this.hideTransferPanel();
                            new MessageDialog.Builder(NMemberMessageActivity.this)
                                    .setMessage("\u522a\u9664\u597d\u53cb\u5c07\u7121\u6cd5\u9032\u884c\u96fb\u5b50\u652f\u4ed8\u5e33\u6236\u7b49\u529f\u80fd\uff0c\u78ba\u5b9a\u8981\u522a\u9664?")
                                    .setCancelable(true)
                                    .setPositiveButton("\u78ba\u8a8d", new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                            NMemberMessageActivity.this.getPresenter().onDestroy();
                                        }
                                    })
                                    .setNegativeButton("\u53d6\u6d88", null)
                                    .build().show();
                        }
                    });
                    rightButton = (Button) findCachedView(R.id.btn_top_right);
                    rightText = "\u522a\u9664\u597d\u53cb";
                    break;
                }
                // An unknown code returns before touching any view, so the bar keeps its previous
                // layout, though the badge has already been hidden.
                default:
                    return;
            }
            rightButton.setText(rightText);
        } else {
            // Code 11 shows both buttons. Confirming on the left calls onAcceptFriend, and
            // confirming on the right calls onStop, as in the stranger state.
            TextView tv_be_banned = (TextView) findCachedView(R.id.tv_be_banned);
            tv_be_banned.setVisibility(View.GONE);
            Button btn_top_left = (Button) findCachedView(R.id.btn_top_left);
            btn_top_left.setVisibility(View.VISIBLE);
            Button btn_top_right = (Button) findCachedView(R.id.btn_top_right);
            btn_top_right.setVisibility(View.VISIBLE);
            ((Button) findCachedView(R.id.btn_top_left)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    NMemberMessageActivity.this.hideTransferPanel();
                    NMemberMessageActivity.this.hideTransferPanel();
                    new MessageDialog.Builder(NMemberMessageActivity.this)
                            .setMessage("\u6210\u70ba\u597d\u53cb\u5f8c\uff0c\u5c07\u6703\u63ed\u9732\u771f\u5be6\u59d3\u540d\u8207\u96fb\u5b50\u652f\u4ed8\u5e33\u6236\u7d66\u5c0d\u65b9\u3002")
                            .setCancelable(true)
                            .setPositiveButton("\u78ba\u8a8d", new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    NMemberMessageActivity.this.getPresenter().onAcceptFriend();
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", null)
                            .build().show();
                }
            });
            ((Button) findCachedView(R.id.btn_top_right)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    NMemberMessageActivity.this.hideTransferPanel();
                    NMemberMessageActivity.this.hideTransferPanel();
                    new MessageDialog.Builder(NMemberMessageActivity.this)
                            .setMessage("\u5c01\u9396\u5c0d\u65b9\u5f8c\uff0c\u60a8\u5c07\u770b\u4e0d\u5230\u5c0d\u65b9\u767c\u9001\u7684\u8a0a\u606f\u3002")
                            .setCancelable(true)
                            .setPositiveButton("\u78ba\u8a8d", new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    NMemberMessageActivity.this.getPresenter().onStop();
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", null)
                            .build().show();
                }
            });
            Button leftButton = (Button) findCachedView(R.id.btn_top_left);
            leftButton.setText("\u540c\u610f\u6210\u70ba\u597d\u53cb");
            Button rightButton = (Button) findCachedView(R.id.btn_top_right);
            rightButton.setText("\u5c01\u9396");
            // The badge is shown again only here, marking this state on the relationship button
            // until the bar is toggled.
            com.readystatesoftware.viewbadger.BadgeView shownTooltip = this.tooltip;
            if (shownTooltip != null) {
                shownTooltip.show();
            }
        }
    }

    @Override
    public void setFriendId(int friendId) {
        // The friend id is used only as a notification id to cancel, so opening this chat clears
        // that friend's pending notification.
        NotificationHelper.INSTANCE.cancelNotification((Context) this, friendId);
    }

    @Override
    public void showDateTitle(String date) {
        TextView tv_top_time = (TextView) findCachedView(R.id.tv_top_time);
        tv_top_time.setText(date);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // The cast throws ClassCastException if the presenter does not also implement
        // StatefulCallbacks.
        return (StatefulCallbacks) presenter;
    }

    @Override
    public void showErrorDialog(String message) {
        // Errors are shown as a centered toast, not as a dialog, despite the method name.
        showCenteredToast(this, message);
    }

    @Override
    public void hideTransferPanel() {
        // Hiding means clearing the support fragment manager's back stack through FragmentUtils.
        // Nothing else is changed here.
        FragmentUtils.clearBackStack(getSupportFragmentManager());
    }

    @Override
    public void showProgress(String text) {
        super.setProgressMessage(text);
        super.hideProgress();
    }

    @Override
    public void showTransferDialog() {
        // A suspended account gets a toast and returns early, before the keyboard or the send bar
        // is touched.
        if (AuthorityStore.INSTANCE.getStatus() == AuthorityStore.AccountState.SUSPENDED_8) {
            showCenteredToast(this, "\u6b64\u529f\u80fd\u5df2\u88ab\u505c\u6b0a");
            return;
        }
        // The keyboard is hidden and the send bar shown before the fragment appears. The transfer
        // fragment's onShown listener then hides the send bar again while the panel is up.
        AmountFormatter.hideKeyboard((Activity) this);
        FrameLayout ll_send_bar = (FrameLayout) findCachedView(R.id.ll_send_bar);
        ll_send_bar.setVisibility(View.VISIBLE);
        FragmentUtils.showFragment(getSupportFragmentManager(), (Fragment) this.transferBottomFragment, R.id.container, this.transferBottomFragment.getTagName());
    }

    @Override
    public void showTransferLoading() {
        // Like hideTransferLoading, this forwards to the main bottom fragment, which owns the
        // progress view.
        this.mainBottomFragment.showProgress();
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored before the idle counter is reset.
        if (v == null) {
            return;
        }
        // Every non-null click resets the idle counter, even clicks on ids the switch does not
        // handle.
        CytaroApplication.Companion.resetIdleSeconds();
        switch (v.getId()) {
            case R.id.img_bottom_sheet: {
                // Works as a toggle: if the main fragment is already added, the presenter closes
                // the bottom sheet, and otherwise the presenter's onStart is called.
                if (this.mainBottomFragment.isAdded()) {
                    this.getPresenter().closeBottomSheet();
                } else {
                    this.getPresenter().onStart();
                }
                break;
            }
            case R.id.img_relationship: {
                AnimationSet animationSet;
                ConstraintLayout top_container = (ConstraintLayout) findCachedView(R.id.top_container);
                // The visible bar slides up by its own measured height while fading out over 300
                // ms. With a height of 120, the translation runs from 0 to -120.
                if (top_container.getVisibility() == View.VISIBLE) {
                    ConstraintLayout container = (ConstraintLayout) findCachedView(R.id.top_container);
                    float toY = -(float) container.getMeasuredHeight();
                    TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, 0.0F, toY);
                    AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
                    animationSet = new AnimationSet(false);
                    animationSet.addAnimation(translate);
                    animationSet.addAnimation(alpha);
                    animationSet.setDuration(300L);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ConstraintLayout layout = (ConstraintLayout) NMemberMessageActivity.this.findCachedView(R.id.top_container);
                            layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                    });
                } else {
                    // The bar starts hidden, so it is offset by its negative measured height and
                    // slides down to 0 while fading in over the same 300 ms.
                    ConstraintLayout container = (ConstraintLayout) findCachedView(R.id.top_container);
                    float y = -(float) container.getMeasuredHeight();
                    // Not measured yet: slide in from a fixed offset
                    float fromY = y == 0.0F ? -300.0F : y;
                    TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, fromY, 0.0F);
                    AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
                    animationSet = new AnimationSet(false);
                    animationSet.addAnimation(translate);
                    animationSet.addAnimation(alpha);
                    animationSet.setDuration(300L);
                    // The bar must be made VISIBLE before the animation starts, otherwise a GONE
                    // view would not draw the slide-in.
                    ConstraintLayout shownContainer = (ConstraintLayout) findCachedView(R.id.top_container);
                    shownContainer.setVisibility(View.VISIBLE);
                }
                ((ConstraintLayout) findCachedView(R.id.top_container)).startAnimation(animationSet);
                if (this.tooltip != null) {
                    this.tooltip.hide();
                }
                break;
            }
            case R.id.img_send: {
                // Whatever is typed, including an empty string, goes to the presenter, and then
                // the field is cleared right away.
                EditText edit_message = (EditText) findCachedView(R.id.edit_message);
                this.presenter.sendMessage(edit_message.getText().toString());
                ((EditText) findCachedView(R.id.edit_message)).setText("");
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All view lookups below run only after super.onCreate.
        super.onCreate(savedInstanceState);
        // Each fragment receives the presenter value held at this moment, so a later reassignment
        // of the field does not reach them.
        this.mainBottomFragment.setPresenter(this.presenter);
        // The main fragment's visibility swaps the bottom-sheet icon between two drawables, which
        // makes that button show its toggle state.
        this.mainBottomFragment.setListener(new BottomFragmentListener() {
            @Override
            public void onShown() {
                ((ImageView) NMemberMessageActivity.this.findCachedView(R.id.img_bottom_sheet)).setImageResource(R.drawable.ic_friend_action);
            }

            @Override
            public void onHidden() {
                ((ImageView) NMemberMessageActivity.this.findCachedView(R.id.img_bottom_sheet)).setImageResource(R.drawable.ic_add_white_24dp);
            }
        });
        this.transferBottomFragment.setPresenter(this.presenter);
        // While the transfer panel is shown the send bar is hidden, and hiding the panel brings
        // the send bar back.
        this.transferBottomFragment.setListener(new BottomFragmentListener() {
            @Override
            public void onShown() {
                FrameLayout ll_send_bar = (FrameLayout) NMemberMessageActivity.this.findCachedView(R.id.ll_send_bar);
                ll_send_bar.setVisibility(View.GONE);
            }

            @Override
            public void onHidden() {
                FrameLayout ll_send_bar = (FrameLayout) NMemberMessageActivity.this.findCachedView(R.id.ll_send_bar);
                ll_send_bar.setVisibility(View.VISIBLE);
            }
        });
        Context context = (Context) this;
        final WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short conversation at the bottom, next to the input bar,
        // instead of at the top.
        layoutManager.setStackFromEnd(true);
        RecyclerView rv_message = (RecyclerView) findCachedView(R.id.rv_message);
        rv_message.setLayoutManager(layoutManager);
        rv_message = (RecyclerView) findCachedView(R.id.rv_message);
        // The DefaultItemAnimator animates the targeted insert, remove and change notifications
        // sent by the onMessage* methods.
        rv_message.setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) findCachedView(R.id.rv_message)).setOnTouchListener(new View.OnTouchListener() {
            // Holds the Y of the last ACTION_DOWN. It is kept per listener instance and compared
            // on ACTION_UP.
            private float lastTouchY;

            // A tap without vertical movement hides the keyboard
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event != null) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            this.lastTouchY = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // An exact float match counts as a tap. A down at 400.0 and an up at
                            // 400.0 hide the keyboard, but an up at 401.5 does not.
                            if (this.lastTouchY == event.getY()) {
                                AmountFormatter.hideKeyboard((Activity) NMemberMessageActivity.this);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Returning false leaves the event to the RecyclerView, so scrolling and item
                // clicks still work.
                return false;
            }
        });
        ((RecyclerView) findCachedView(R.id.rv_message)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ViewPropertyAnimator animator;
                AnimatorListenerAdapter animatorListener;
                // Uses RecyclerView scroll states: 0 is idle, 1 is dragging, and settling falls to
                // default and does nothing.
                switch (newState) {
                    case 0: {
                        TextView tv_top_time = (TextView) NMemberMessageActivity.this.findCachedView(R.id.tv_top_time);
                        if (tv_top_time.getVisibility() != View.GONE) {
                            // When scrolling stops, the date header waits 1000 ms, then fades to
                            // 0.3 and slides up by its height over 150 ms. It becomes GONE when
                            // that ends.
                            ViewPropertyAnimator fadeOut = ((TextView) NMemberMessageActivity.this.findCachedView(R.id.tv_top_time))
                                    .animate().alpha(0.3F);
                            TextView topTime = (TextView) NMemberMessageActivity.this.findCachedView(R.id.tv_top_time);
                            animator = fadeOut.translationY(-(float) topTime.getHeight()).setStartDelay(1000L)
                                    .setDuration(150L);
                            animatorListener = new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    TextView view = (TextView) NMemberMessageActivity.this.findCachedView(R.id.tv_top_time);
                                    view.setVisibility(View.GONE);
                                }
                            };
                            break;
                        }
                        return;
                    }
                    case 1: {
                        TextView tv_top_time = (TextView) NMemberMessageActivity.this.findCachedView(R.id.tv_top_time);
                        CharSequence text = tv_top_time.getText();
                        // When dragging starts, the header comes back only if it has text and is
                        // not already visible. It becomes VISIBLE at the start of a 150 ms return
                        // to full opacity and position 0.
                        if (text.length() > 0) {
                            TextView topTime = (TextView) NMemberMessageActivity.this.findCachedView(R.id.tv_top_time);
                            if (topTime.getVisibility() != View.VISIBLE) {
                                animator = ((TextView) NMemberMessageActivity.this.findCachedView(R.id.tv_top_time)).animate()
                                        .alpha(1.0F).translationY(0.0F).setDuration(150L);
                                animatorListener = new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                        TextView view = (TextView) NMemberMessageActivity.this.findCachedView(R.id.tv_top_time);
                                        view.setVisibility(View.VISIBLE);
                                    }
                                };
                                break;
                            }
                        }
                        return;
                    }
                    default:
                        return;
                }
                // The listener is attached before the next animation frame, when a
                // ViewPropertyAnimator starts, so the start and end callbacks are not missed.
                animator.setListener(animatorListener);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll callback reports the first visible adapter position to the
                // presenter.
                NMemberMessageActivity.this.getPresenter().onScrollPosition(layoutManager.findFirstVisibleItemPosition());
            }
        });
        // The screen starts with the fragment back stack cleared.
        this.hideTransferPanel();
        this.hideTransferPanel();
        // The badge is anchored to the relationship button and stays hidden until showFriendStatus
        // receives code 11.
        this.tooltip = new com.readystatesoftware.viewbadger.BadgeView(context, (ImageButton) findCachedView(R.id.img_relationship));
        this.tooltip.setText("!");
        ImageButton imageButton = (ImageButton) findCachedView(R.id.img_relationship);
        // The relationship, send and bottom-sheet views all share this activity as their listener,
        // and onClick tells them apart by id.
        View.OnClickListener listener = (View.OnClickListener) this;
        imageButton.setOnClickListener(listener);
        ((ImageView) findCachedView(R.id.img_send)).setOnClickListener(listener);
        ((ImageView) findCachedView(R.id.img_bottom_sheet)).setOnClickListener(listener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar home item finishes the activity. Every other item is left to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        // The bus is unregistered before the presenter detaches, so no event reaches a presenter
        // that has no view. onResume does these steps in the reverse order.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        this.presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter attaches before the bus registers, so any delivered event already finds a
        // view attached.
        this.presenter.attachView(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTalkMessageEvent(TalkMessageEvent event) {
        // Events arrive on the main thread, and the carried message is passed to the presenter
        // unchanged.
        this.presenter.onNewMessage(event.getTalkMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateRelationshipEvent(CountedText event) {
        // The event's count is passed to the presenter as the relationship value.
        this.presenter.updateRelationship(event.getCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void showLoginRequired() {
        // The idle-timeout dialog is shown with a fixed message.
        showTimeoutDialog("\u60a8\u7684\u5e33\u865f\u5df2\u9592\u7f6e\u904e\u4e45\uff0c\u70ba\u78ba\u4fdd\u8cc7\u8a0a\u8207\u4ea4\u6613\u5b89\u5168\uff0c\u7cfb\u7d71\u5c07\u91cd\u65b0\u767b\u5165\u3002");
    }

    /**
     * Listeners call this at click time, so they see the current value of the public presenter
     * field.
     */
    public final MessageContract.MessagePresenter getPresenter() {
        return this.presenter;
    }
}
