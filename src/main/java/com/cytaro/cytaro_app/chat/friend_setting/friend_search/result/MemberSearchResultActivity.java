/*
 * Shows one member picked from a search: photo, name, and buttons that depend on a relationship
 * code, with every action delegated to an injected MemberSearchResultContract.Presenter.
 * MemberSearchResultInjector must fill the presenter field before onResume, onPause or
 * getPresenter run, since these throw while it is null. onResume attaches this activity as the
 * presenter's view and wires the message button; onPause detaches it and clears both button
 * listeners. The presenter drives the screen through the View2 calls setName, loadPhoto,
 * updateButtons and showMessage2.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.RoundedImageView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MemberSearchResultActivity extends BaseToolbarActivity implements MemberSearchResultContract.View2 {
    /**
     * Cache of views keyed by resource id, created on first lookup in _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Filled by MemberSearchResultInjector; read through getPresenter, which throws while it is
     * still null.
     */
    public MemberSearchResultContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_search_result;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Hands the same presenter to the base activity as its StatefulCallbacks; the cast fails
        // if the injected presenter is not of that type.
        MemberSearchResultContract.Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            return (StatefulCallbacks) presenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("搜尋結果");
        setupHideKeyboard(findViewById(R.id.rootView), (Activity) this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Only the toolbar home item is handled here, by closing the screen; other items go to the
        // base class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        MemberSearchResultContract.Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            // While paused, the presenter holds no view and neither button reacts; onResume
            // restores only btn_action's listener, and btn_add_friend gets one again only when
            // updateButtons runs.
            presenter2.detachView();
            ((Button) _$_findCachedViewById(R.id.btn_add_friend)).setOnClickListener((View.OnClickListener) null);
            ((Button) _$_findCachedViewById(R.id.btn_action)).setOnClickListener((View.OnClickListener) null);
            super.onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MemberSearchResultContract.Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            // The message button's listener is set on every resume because onPause clears it.
            presenter2.attachView(this);
            ((Button) _$_findCachedViewById(R.id.btn_action)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent((Context) MemberSearchResultActivity.this, NMemberMessageActivity.class);
                    Bundle bundle = new Bundle();
                    // The next screen gets the presenter's talk reg id under the same talkRegIdTag
                    // key that MemberSearchResultArgs reads for this screen, and 307 is the
                    // request code passed with it.
                    bundle.putString("talkRegIdTag", MemberSearchResultActivity.this.getPresenter().getTalkRegId());
                    intent.putExtras(bundle);
                    MemberSearchResultActivity.this.startActivityForResult(intent, 307);
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void showMessage2(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        showToast(this, message);
    }

    @Override
    public void loadPhoto(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        boolean z = true;
        // An empty URL skips loading and leaves the current image; otherwise the ic_chat_logo
        // placeholder shows while the bitmap loads, with no animation.
        if (url.length() <= 0) {
            z = false;
        }
        if (z) {
            Glide.with((FragmentActivity) this).asBitmap().load(url).placeholder(R.drawable.ic_chat_logo).dontAnimate().into((RoundedImageView) _$_findCachedViewById(R.id.img_photo));
        }
    }

    @Override
    public void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_name");
        textView.setText(name);
    }

    @Override
    public void updateButtons(int i) {
        // -1: blocked member, 0: not a friend yet, 11: invitation waiting to be accepted
        if (i == -1) {
            // Blocked case: only btn_add_friend stays visible, relabelled for unblocking, and its
            // click calls unblockUser without a confirmation dialog.
            Button button = (Button) _$_findCachedViewById(R.id.btn_action);
            Intrinsics.checkExpressionValueIsNotNull(button, "btn_action");
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so a hidden button also takes no
            // layout space.
            button.setVisibility(8);
            Button button2 = (Button) _$_findCachedViewById(R.id.btn_add_friend);
            Intrinsics.checkExpressionValueIsNotNull(button2, "btn_add_friend");
            button2.setVisibility(0);
            Button button3 = (Button) _$_findCachedViewById(R.id.btn_add_friend);
            Intrinsics.checkExpressionValueIsNotNull(button3, "btn_add_friend");
            button3.setText("解除封鎖");
            ((Button) _$_findCachedViewById(R.id.btn_add_friend)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MemberSearchResultActivity.this.getPresenter().unblockUser();
                }
            });
        } else if (i != 0 && i != 11) {
            // Every code other than -1, 0 and 11 lands here: only btn_action shows, and the add
            // button is gone, so any listener left on it cannot be clicked.
            Button button4 = (Button) _$_findCachedViewById(R.id.btn_action);
            Intrinsics.checkExpressionValueIsNotNull(button4, "btn_action");
            button4.setVisibility(0);
            Button button5 = (Button) _$_findCachedViewById(R.id.btn_add_friend);
            Intrinsics.checkExpressionValueIsNotNull(button5, "btn_add_friend");
            button5.setVisibility(8);
        } else if (i == 0) {
            // Not a friend yet: both buttons show, and add friend opens a confirmation dialog
            // whose positive button alone calls addFriend.
            Button button6 = (Button) _$_findCachedViewById(R.id.btn_action);
            Intrinsics.checkExpressionValueIsNotNull(button6, "btn_action");
            button6.setVisibility(0);
            Button button7 = (Button) _$_findCachedViewById(R.id.btn_add_friend);
            Intrinsics.checkExpressionValueIsNotNull(button7, "btn_add_friend");
            button7.setVisibility(0);
            Button button8 = (Button) _$_findCachedViewById(R.id.btn_add_friend);
            Intrinsics.checkExpressionValueIsNotNull(button8, "btn_add_friend");
            button8.setText("加入好友");
            ((Button) _$_findCachedViewById(R.id.btn_add_friend)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The dialog warns that becoming friends reveals the user's real name and
                    // e-payment account to the other member.
                    new MessageDialog.Builder(MemberSearchResultActivity.this)
                            .setMessage("成為好友後，將會揭露真實姓名與電子支付帳戶給對方。")
                            .setCancelable(true).setPositiveButton("確認", new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            MemberSearchResultActivity.this.getPresenter().addFriend();
                        }
                    }).setNegativeButton("取消", null).build().show();
                }
            });
        } else {
            // Reached only for 11, as -1, 0 and all other values are handled above; the same
            // dialog pattern ends in acceptFriend.
            Button button9 = (Button) _$_findCachedViewById(R.id.btn_action);
            Intrinsics.checkExpressionValueIsNotNull(button9, "btn_action");
            button9.setVisibility(0);
            Button button10 = (Button) _$_findCachedViewById(R.id.btn_add_friend);
            Intrinsics.checkExpressionValueIsNotNull(button10, "btn_add_friend");
            button10.setVisibility(0);
            Button button11 = (Button) _$_findCachedViewById(R.id.btn_add_friend);
            Intrinsics.checkExpressionValueIsNotNull(button11, "btn_add_friend");
            button11.setText("同意好友邀請");
            ((Button) _$_findCachedViewById(R.id.btn_add_friend)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    new MessageDialog.Builder(MemberSearchResultActivity.this)
                            .setMessage("同意成為好友後，將會揭露真實姓名與電子支付帳戶給對方。")
                            .setCancelable(true).setPositiveButton("同意", new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            MemberSearchResultActivity.this.getPresenter().acceptFriend();
                        }
                    }).setNegativeButton("取消", null).build().show();
                }
            });
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created lazily; an id with no view is cached as null and so looked up again
        // on every call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The click listeners go through this, so a click before injection would throw as well.
     */
    public final MemberSearchResultContract.Presenter getPresenter() {
        MemberSearchResultContract.Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            return presenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }
}
