/*
 * Hosts the four-step member registration: the two form steps, then email verification, then SMS
 * verification. showStep keeps the presenter, the title, the top tip, the step indicators and the
 * fragment in the container in sync. The presenter is attached only between onResume and onPause.
 * After the form steps, the screen chains other activities by request code: the terms check
 * (1158), the pay-password setup (1345) and the finished screen (2118). onActivityResult decides
 * whether this screen finishes after each one. An EventBus subscription also listens for
 * IndexRange events carrying the 1158 code.
 */
package com.cytaro.cytaro_app.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.chat.new_message.FragmentUtils;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.event.IndexRange;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.register.clause.ClauseCheckActivity;
import com.cytaro.cytaro_app.register.clause.ClauseFrom;
import com.cytaro.cytaro_app.register.clause.ClauseStatus;
import com.cytaro.cytaro_app.register.part1.RegisterPart1Fragment;
import com.cytaro.cytaro_app.register.part1.RegisterPart2Fragment;
import com.cytaro.cytaro_app.register.registered_result.RegisterFinishedActivity;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;
import com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragment;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * 註冊會員資料
 *
 * STEP 1. 填寫會員資料
 * STEP 2. 填寫會員資料
 * STEP 3. 驗證電子郵箱
 * STEP 4. 驗證手機號碼
 *
 */

/**
 * Register member data.
 *
 */
public final class RegisterMemberActivity extends BaseActivity2 implements HasSupportFragmentInjector,
        RegisterContract.RegisterView {

    /**
     * Indicator views for the four steps, filled in onCreate; showStep colors index <= position
     * orange and the rest grey, and skips null entries.
     */
    private final View[] stepViews = new View[4];

    /**
     * Created lazily on the first findCachedView call.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Set through RegisterMemberInjector; getBasePresenter returns it to the base activity.
     */
    public RegisterContract.RegisterPresenter mPresenter;

    /**
     * The four step fragments are injected, but onCreate replaces each one with a fragment already
     * held by the fragment manager under tags STEP1 to STEP4. A recreated activity therefore shows
     * the restored instances rather than duplicates.
     */
    public RegisterPart1Fragment stepFragment1;

    public RegisterPart2Fragment stepFragment2;

    public EmailCheckFragment verifyEmailFragment;

    public VerifySmsFragment verifySmsFragment;

    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    // Looks up views by id and caches them
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showStep(int position) {
        mPresenter.goToStep(position);

        //hide keyboard
        AmountFormatter.hideKeyboard(this);

        //change title
        TextView titleView = (TextView) findCachedView(R.id.tv_title);
        String title = "註冊";
        switch (position) {
            case 2:
                title = "驗證電子信箱";
                break;
            case 3:
                title = "驗證手機號碼";
                break;
        }
        titleView.setText((CharSequence) title);

        //show/hide top tip
        TextView topTip = (TextView) findCachedView(R.id.tv_top_tip);
        final int visibility;
        switch (position) {
            case 0:
            case 1:
                visibility = View.VISIBLE;
                break;
            default:
                visibility = View.GONE;
                break;
        }
        topTip.setVisibility(visibility);

        //change step background
        for (int i=0; i<stepViews.length; ++i) {
            final View view;
            final int bgResId;
            if (i <= position) {
                 if (stepViews[i] == null)   continue;
                 view = stepViews[i];
                 bgResId = R.drawable.shape_circle_orange;
            } else {
                if (stepViews[i] == null)   continue;
                view = stepViews[i];
                bgResId = R.drawable.shape_circle_grey;
            }
            view.setBackgroundResource(bgResId);
        }

        //change fragment
        FragmentManager fm;
        Fragment fragment;
        String tag;
        switch (position) {
            case 0:
                fm = getSupportFragmentManager();
                fragment = stepFragment1;
                tag = "STEP1";
                break;
            case 1:
                fm = getSupportFragmentManager();
                fragment = stepFragment2;
                tag = "STEP2";
                break;
            case 2:
                fm = getSupportFragmentManager();
                fragment = verifyEmailFragment;
                tag = "STEP3";
                break;
            case 3:
                fm = getSupportFragmentManager();
                fragment = verifySmsFragment;
                tag = "STEP4";
                break;
            default:
                return;
        }
        FragmentUtils.showFragment(fm, fragment, R.id.layout_container, tag);
    }

    @Override
    public void openPayPassword(String session) {
        Intent intent = new Intent(this, PayPasswordSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SESSION_ID", session);
        bundle.putInt("FROME", 0);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1345);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1158:
                if (resultCode == RESULT_OK) {
                    return;
                }
                break;

            case 1345:
                if (resultCode == RESULT_OK && data != null) {
                    data.setClass(this, RegisterFinishedActivity.class);
                    startActivityForResult(data, 2118);
                    return;
                } else if (resultCode != 98){
                    return;
                }

            case 2118:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                }
                break;

            default:
                return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (2 <= count && count <= 3) {
            FragmentUtils.clearBackStack(getSupportFragmentManager());
            showStep(getSupportFragmentManager().getFragments().size() - 1);
        } else {
            finish();
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_member);

        // Fragments already held by the fragment manager
        Fragment stepFragment1 = getSupportFragmentManager().findFragmentByTag("STEP1");
        if (stepFragment1 != null) {
            this.stepFragment1 = (RegisterPart1Fragment)stepFragment1;
        }

        Fragment stepFragment2 = getSupportFragmentManager().findFragmentByTag("STEP2");
        if (stepFragment2 != null) {
            this.stepFragment2 = (RegisterPart2Fragment)stepFragment2;
        }

        Fragment fragment3 = getSupportFragmentManager().findFragmentByTag("STEP3");
        if (fragment3 != null) {
            verifyEmailFragment = (EmailCheckFragment) fragment3;
        }

        Fragment fragment4 = getSupportFragmentManager().findFragmentByTag("STEP4");
        if (fragment4 != null) {
            verifySmsFragment = (VerifySmsFragment) fragment4;
        }

        setupHideKeyboard((LinearLayout) findCachedView(R.id.rootView), this);

        stepViews[0] = findCachedView(R.id.view_step_1);
        stepViews[1] = findCachedView(R.id.view_step_2);
        stepViews[2] = findCachedView(R.id.view_step_3);
        stepViews[3] = findCachedView(R.id.view_step_4);

        // Always starts at the first step, including after recreation.
        showStep(0);

        // Paired with the unregister in onDestroy, so events arrive for the whole lifetime between
        // create and destroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(IndexRange event) {
        if (event.getStart() != 1158)  return;
        if (event.getEnd() != RESULT_OK)    finish();
    }

    @Override
    protected void onPause() {
        // Detaching before the activity pauses stops the presenter from calling a view that is no
        // longer in the foreground; onResume attaches it again.
        mPresenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.attachView(this);
    }

    @Override
    public void showProgress() {
        Intent intent = new Intent(this, ClauseCheckActivity.class);
        intent.putExtra("CLAUSE_TAG", (Serializable) ClauseStatus.BOTH);
        intent.putExtra("CLAUSE_FROM", (Serializable) ClauseFrom.REGISTER);
        intent.putExtra("TOKEN", "");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, 1158);
        }
    }

    @Override
    public void showSubmittedDialog() {
        // The dialog cannot be cancelled, so its only button, which finishes the activity, is the
        // only way to dismiss it.
        new MessageDialog.Builder(this)
                .setCancelable(false)
                .setTitle("已提交註冊申請")
                .setMessage("審核需要3~5個工作日\n審核結果會以Email通知")
                .setPositiveButton("好!", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showRegisterFailedDialog() {
        // "離開" finishes the activity. "前往寄信" opens a mail app chooser through a mailto intent and
        // leaves this screen open behind it.
        new MessageDialog.Builder(this)
                .setCancelable(false)
                .setTitle("註冊失敗")
                .setMessage("輸入資料為列管名單，\n若有疑問，請與客服聯繫。\n02-0000-0000")
                .setPositiveButton("離開", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNegativeButton("前往寄信", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"cs@service.example"});
                        startActivity(Intent.createChooser(emailIntent, "Example客服信件"));
                    }
                })
                .build()
                .show();
    }
}
