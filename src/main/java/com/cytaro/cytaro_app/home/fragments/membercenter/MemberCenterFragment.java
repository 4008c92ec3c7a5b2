package com.cytaro.cytaro_app.home.fragments.membercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.g_2;
import com.cytaro.module.objects.AuthorityStore;
import com.cytaro.cytaro_app.BaseFragment;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.ViewIds;
import com.cytaro.cytaro_app.crop.CropMainActivity;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.event.IndexRange;
import com.cytaro.cytaro_app.library.DensityUtils;
import com.cytaro.cytaro_app.library.PermissionUtils;
import com.cytaro.cytaro_app.library.RoundedImageView;
import com.cytaro.cytaro_app.library.ScreenMetrics;
import com.cytaro.cytaro_app.member_center.MemberInfoActivity;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.question.QuestionActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.settings.SettingMainActivity;
import com.cytaro.cytaro_app.motp.MotpActivity;
import com.cytaro.cytaro_app.motp.MotpMode;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.m;

public final class MemberCenterFragment extends BaseFragment implements dagger.android.support.HasSupportFragmentInjector, MemberCenterContract.MemberCenterView {

    public dagger.android.DispatchingAndroidInjector<Fragment> childFragmentInjector;

    private float originalBrightness = 0.5f;
    private FrameLayout layoutQrcode;
    private FrameLayout layoutQrcodeMargin;
    private ImageView imgQrcode;

    public MemberCenterContract.MemberCenterPresenter presenter;

    public MemberCenterFragment() {
    }

    public final MemberCenterContract.MemberCenterPresenter getPresenter() {
        MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
        return presenter;
    }

    @Override
    public void C() {
        super.C();
        MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
        presenter.attachView(this);
    }

    @Override
    public void D() {
        // Detach comes before super.D() so the presenter stops calling the view before the base
        // class tears it down.
        MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
        presenter.detachView();
        super.D();
    }

    @Override
    public void E() {

        // Event bus registration is only managed below Lollipop; on newer versions this fragment
        // never registers, so IndexRange events reach it only there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                && org.greenrobot.eventbus.c_2.a().b(this)) {
            org.greenrobot.eventbus.c_2.a().c(this);
        }

        super.E();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_new_member_center, container, false);
        rootView.findViewById(R.id.img_change_pic).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MemberCenterFragment.this.showPictureChooser();
            }
        });
        rootView.findViewById(R.id.tv_member_name).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MemberCenterFragment.this.showNameEditDialog();
            }
        });
        rootView.findViewById(R.id.btn_fragment_mc_mem_info)
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        Intent intent = new Intent(MemberCenterFragment.this.r(), MemberInfoActivity.class);
                        MemberCenterFragment.this.a(intent);
                    }
                });

        ((LinearLayout)rootView.findViewById(R.id.fl_fragment_mem_center_setting))
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        if (AuthorityStore.INSTANCE.getStatus() == AuthorityStore.AccountState.SUSPENDED_8) {

                            Context ctx = p();
                            if (ctx != null) {
                                showAlert(ctx, "此功能已被停權");
                            }
                        } else {
                            Intent intent = new Intent(r(), SettingMainActivity.class);
                            a(intent);
                        }
                    }
                });
        ((LinearLayout)rootView.findViewById(R.id.fl_fragment_mem_center_security))
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        Intent intent = new Intent(r(), AccountSecurityActivity.class);
                        a(intent);
                    }
                });
        ((LinearLayout) rootView.findViewById(R.id.fl_fragment_mem_center_motp))
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        if (AuthorityStore.INSTANCE.getStatus() == AuthorityStore.AccountState.SUSPENDED_8) {

                            Context ctx = p();
                            if (ctx != null) {
                                showAlert(ctx, "此功能已被停權");
                            }
                        } else {
                            Intent intent = new Intent(r(), MotpActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("FROM", MotpMode.CENTER);
                            intent.putExtras(bundle);
                            a(intent);
                        }
                    }
                });
        ((LinearLayout)rootView.findViewById(R.id.fl_fragment_mem_center_question))
                .setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent intent = new Intent(r(), QuestionActivity.class);
                a(intent);
            }
        });
        ((LinearLayout)rootView.findViewById(R.id.fl_fragment_mem_center_about))
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        Intent intent = new Intent(r(), AboutMainActivity.class);
                        a(intent);
                    }
                });

        imgQrcode = rootView.findViewById(R.id.img_qrcode);
        layoutQrcode = rootView.findViewById(R.id.layout_qrcode);
        layoutQrcodeMargin = rootView.findViewById(R.id.layout_qrcode_marging);

        ImageView img = rootView.findViewById(R.id.img_show_qrcode);

        img.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                MemberCenterFragment.this.showQrcodeAnimation();
            }
        });
        FrameLayout qrcodeLayout = this.layoutQrcode;
        if (qrcodeLayout != null) {
            qrcodeLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    if (MemberCenterFragment.this.r() != null) {
                        androidx.fragment.app.c_2 activity = MemberCenterFragment.this.r();
                        MemberCenterFragment.this.restoreScreenBrightness((Activity) activity);
                    }

                    FrameLayout layout = MemberCenterFragment.this.layoutQrcode;
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }

                }
            });
        }

        return rootView;
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);

        // 512: image picked from the gallery, 200: photo taken with the camera
        if (requestCode == 512 && resultCode == -1 && data != null) {

            if (r() != null) {
                androidx.fragment.app.c_2 activity = r();

                // The cropper library resolves the picked image to a Uri, which is passed as a
                // string under "URI" alongside the raw data Uri.
                Uri imageUri = com.theartofdev.edmodo.cropper.CropImage.getPickImageResultUri((Context) activity, data);
                Intent cropIntent = new Intent((Context) this.p(), CropMainActivity.class);
                cropIntent.setData(data.getData());
                cropIntent.putExtra("URI", imageUri.toString());
                this.startActivityForResult(cropIntent, CropMainActivity.Companion.getRequestCode());
            }
        }

        if (requestCode == 200 && resultCode == -1) {
            PermissionUtils.onCameraResult((Fragment) this, data);
        }

        // After a successful crop the avatar is reset to the placeholder first, then the presenter
        // is told to load the new one.
        if (requestCode == CropMainActivity.Companion.getRequestCode() && resultCode == -1 && this.p() != null) {
            RoundedImageView avatarView = (RoundedImageView) findCachedView(ViewIds.Id.img_fragment_mem_center_user);
            Context context = this.p();
            avatarView.setImageDrawable(androidx.core.content.a_2.a(context, R.drawable.ic_membercenter_bighead));
            MemberCenterContract.MemberCenterPresenter presenter = this.presenter;

            presenter.onAvatarCropped();
        }
    }

    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {

        try {
            // An empty result array means the request was cancelled, so nothing is shown.
            if (grantResults.length != 0) {
                Context ctx;
                // 2011: camera permission, 768: storage permission
                switch(requestCode) {
                    case 2011:
                        // 0 is PackageManager.PERMISSION_GRANTED; only the first entry is checked
                        // even when two permissions were requested.
                        if (grantResults.length > 0 && grantResults[0] == 0) {
                            PermissionUtils.openCamera((Fragment) this);
                        } else {
                            ctx = this.p();
                            if (ctx != null) {
                                showMessage(ctx, "需要授權才能拍攝照片");
                            }
                        }
                        break;
                    case 768:
                        if (grantResults[0] == 0) {
                            Intent intent = new Intent();
                            intent.setType(s().getString(R.string.intent_photo));
                            intent.setAction("android.intent.action.GET_CONTENT");
                            startActivityForResult(intent, 512);
                        } else {
                            ctx = this.p();
                            if (ctx != null) {
                                showMessage(ctx, "需要授權才能選取照片");
                            }
                        }
                }
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    @Override
    public void a(Context context) {
        // Injection must run before super.a(context) so presenter and childFragmentInjector are
        // set before any later lifecycle callback uses them.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.a(context);
    }

    /**
     * The bitmap goes to the QR code image, not the avatar; it is dropped if the view has not been
     * created.
     */
    @Override
    public void setAvatar(Bitmap bitmap) {
        if (imgQrcode != null ) {
            imgQrcode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void showToast(String title) {
    }

    /**
     * Looks up views under B() and memoizes them by id; returns null when there is no root view,
     * and nothing is cached in that case.
     */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        if (view == null) {
            View parent = this.B();
            if (parent == null) {
                return null;
            } else {
                view = parent.findViewById(id);
                // A null lookup result is cached too, so a later call for that id returns null
                // without searching again.
                viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void loadAvatar(String url) {
        // Glide loads into the avatar view with the default head drawable as placeholder;
        // findCachedView may return null if the view is gone.
        g_2.b(p()).a(url).h().a(R.drawable.ic_membercenter_bighead).a().a((ImageView)findCachedView(ViewIds.Id.img_fragment_mem_center_user));
    }

    @Override
    public void i() {
        super.i();
        // The cache holds views of the destroyed hierarchy, so it is cleared here to avoid
        // returning stale views after recreation.
        clearViewCache();
    }

    /**
     * Detaches the presenter while the fragment is hidden and attaches it again when shown.
     */
    @Override
    public void d(boolean hidden) {

        super.d(hidden);
        if ( hidden) {
            MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
            presenter.detachView();
        } else {
           MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
            presenter.attachView(this);
        }
    }

    @Override
    public void setMemberName(String name) {
        // Assumes the view exists; calling this without a root view throws a NullPointerException.
        TextView tv = (TextView)findCachedView(ViewIds.Id.tv_member_name);
        tv.setText((CharSequence)name);
    }

    @Override
    public void f() {
        super.f();
        // Registers only if not already registered; registering twice with this bus throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                && !org.greenrobot.eventbus.c_2.a().b(this)) {
            org.greenrobot.eventbus.c_2.a().a(this);
        }

    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        dagger.android.DispatchingAndroidInjector<Fragment> injector = this.childFragmentInjector;

        return injector;
    }

    @m(a = ThreadMode.MAIN)
    public final void onEvent(IndexRange event) {
        if (event.getStart() == CropMainActivity.Companion.getRequestCode() && event.getEnd() == -1) {
            RoundedImageView avatarView = (RoundedImageView) findCachedView(ViewIds.Id.img_fragment_mem_center_user);
            avatarView.setImageResource(R.drawable.ic_membercenter_bighead);
            MemberCenterContract.MemberCenterPresenter presenter = this.presenter;

            presenter.onAvatarCropped();
        }

    }

    @Override
    public void showError(String message) {
        // The message is placed in the progress indicator, which is then hidden.
        setProgressMessage(message);
        super.hideProgress();
    }

    private final void showPictureChooser() {
        // Null parent because the view is placed into a MessageDialog rather than a container.
        View view = A().inflate(R.layout.dialog_choose_a_picture, (ViewGroup)null);
        ((Button)view.findViewById(ViewIds.Id.btn_dialog_choose_picture)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Runtime permissions exist only from Marshmallow; below it the gallery opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Context context = MemberCenterFragment.this.p();

                    // Both storage permissions are requested together whenever either one is
                    // missing, so a single 768 result covers both.
                    if (androidx.core.app.a_2.b(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        MemberCenterFragment.this.a(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 768);
                        return;
                    }

                    context = MemberCenterFragment.this.p();

                    if (androidx.core.app.a_2.b(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        MemberCenterFragment.this.a(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 768);
                        return;
                    }
                }

                Intent intent = new Intent();
                intent.setType(MemberCenterFragment.this.s().getString(R.string.intent_photo));
                intent.setAction("android.intent.action.GET_CONTENT");
                MemberCenterFragment.this.startActivityForResult(intent, 512);

            }
        });
        ((Button)view.findViewById(ViewIds.Id.btn_dialog_take_picture)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (MemberCenterFragment.this.p() != null) {
                    Context context = MemberCenterFragment.this.p();

                    // When the cropper helper reports true, camera permission is requested under
                    // 2011 and the camera opens from the permission callback instead.
                    if (com.theartofdev.edmodo.cropper.CropImage.isExplicitCameraPermissionRequired(context)) {
                        MemberCenterFragment.this.a(new String[]{"android.permission.CAMERA"}, 2011);
                    } else {
                        PermissionUtils.openCamera((Fragment) MemberCenterFragment.this);
                    }
                }

            }
        });
        // The dialog needs a live host activity; if detached, nothing is shown.
        if (this.r() != null) {
            androidx.fragment.app.c_2 fragmentActivity = this.r();

            Activity activity = (Activity)fragmentActivity;
            (new MessageDialog.Builder(activity)).setView2(view).build().show();
        }

    }

    private final void showNameEditDialog() {

        // Builds the rename dialog in code: a white vertical LinearLayout with one single-line
        // EditText.
        Context layoutContext = this.p();
        LinearLayout layout = new LinearLayout(layoutContext);
        // 16 dp margin and 8 dp padding are converted to pixels for the current density.
        int margin = DensityUtils.dpToPx(p(), 16f);
        int padding8 = DensityUtils.dpToPx(p(), 8f);
        layout.setBackgroundColor(Color.WHITE);
        layout.setLayoutParams((android.view.ViewGroup.LayoutParams) (new android.view.ViewGroup.LayoutParams(-1, -2)));
        layout.setOrientation(1);

        Context editContext = this.p();

        final EditText nameTextView = new EditText(editContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(margin, margin, margin, margin);
        nameTextView.setLayoutParams(layoutParams);
        nameTextView.setMinHeight(DensityUtils.dpToPx(p(), 48f));
        nameTextView.setMinWidth(DensityUtils.dpToPx(p(), 200f));
        nameTextView.setMaxLines(1);
        // An 18 dp size is converted to px and then to sp, so the text keeps a fixed dp height
        // regardless of the user's font scale.
        nameTextView.setTextSize(DensityUtils.pxToSp(p(),
                DensityUtils.dpToPx(p(), 18f)));

        MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
        nameTextView.setText((CharSequence)presenter.getName());
        Context backgroundContext = this.p();

        nameTextView.setBackground(androidx.core.content.a_2.a(backgroundContext,
                R.drawable.border_background_8dp));
        nameTextView.setPadding(padding8, padding8, padding8, padding8);
        // Places the cursor at the end of the current name; getName() must not return null here.
        nameTextView.setSelection(presenter.getName().length());
        layout.addView((View)nameTextView);

        if (this.r() != null) {
            androidx.fragment.app.c_2 fragmentActivity = this.r();

            Activity activity = (Activity)fragmentActivity;
            (new MessageDialog.Builder(activity)).setTitle("修改暱稱").setView2((View)layout).setPositiveButton("確定", new View.OnClickListener() {
                public final void onClick(View it) {
                    // The text is passed as entered, including an empty string; any checks are
                    // left to the presenter.
                    String name = nameTextView.getText().toString();
                    MemberCenterContract.MemberCenterPresenter presenter = MemberCenterFragment.this.getPresenter();
                    presenter.setName(name);
                }
            }).build().show();
        }

    }

    /**
     * Shows the QR overlay, raises brightness, then scales and slides the card into place over 300
     * ms.
     */
    private final void showQrcodeAnimation() {

        FrameLayout qrcodeLayout = this.layoutQrcode;
        if (qrcodeLayout != null) {
            qrcodeLayout.setVisibility(View.VISIBLE);
        }

        if (this.r() != null) {
            androidx.fragment.app.c_2 activity = this.r();

            this.dimScreen((Activity)activity);
        }

        AnimationSet animationSet = new AnimationSet(false);
        // Fallback slide distance is half the screen height but at least 500 px, e.g. 1920 px tall
        // gives 960, 800 px tall gives 500.
        float maxOffset = Math.max(ScreenMetrics.of((Context)this.r()).height / 2, 500.0F);
        FrameLayout marginLayout = this.layoutQrcodeMargin;
        float fromY = -(marginLayout != null ? marginLayout.getY() : maxOffset);
        // Before layout getY() is 0, which would make no slide, so the fallback distance is used
        // instead.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, Math.abs(fromY) == 0.0F ? -maxOffset : fromY, 0.0F);
        // Scales from 0 to 1 pivoting at the top-right corner of the card.
        animationSet.addAnimation((Animation)new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F));
        animationSet.addAnimation((Animation)translateAnimation);
        animationSet.setDuration(300L);
        FrameLayout animatedLayout = this.layoutQrcodeMargin;
        if (animatedLayout != null) {
            animatedLayout.startAnimation((Animation)animationSet);
        }
    }

    // Turns the screen to full brightness while the QR code is shown, remembering the previous value.
    private void dimScreen(Activity context) {
        Window window = context.getWindow();
        // The previous value is saved so restoreScreenBrightness can put it back; the window
        // default is -1, meaning follow the system setting.
        this.originalBrightness = window.getAttributes().screenBrightness;
        window = context.getWindow();
        window.getAttributes().screenBrightness = 1.0F;
        window = context.getWindow();
        Window attributesWindow = context.getWindow();
        // Changing the attributes object alone has no effect until it is set back on the window.
        window.setAttributes(attributesWindow.getAttributes());
    }

    /**
     * Restores the saved brightness; if dimScreen never ran, the field's initial 0.5 is applied.
     */
    private void restoreScreenBrightness(Activity context) {
        Window window = context.getWindow();
        window.getAttributes().screenBrightness = originalBrightness;
        window = context.getWindow();
        Window attributesWindow = context.getWindow();
        window.setAttributes(attributesWindow.getAttributes());
    }

    private HashMap viewCache;



}
