/*
 * Runs the member center screen: it shows the member's avatar and name, a full-screen QR code
 * overlay, and menu rows that open other activities. The injected presenter is attached only while
 * the fragment is resumed and not hidden, and it drives the screen through setMemberName,
 * loadAvatar, setAvatar and showError. Changing the avatar goes through a chooser dialog, a
 * permission request with code 768 or 2011, then the gallery (512) or the camera (200), then
 * CropMainActivity. A crop result, or an IndexRange event, resets the avatar and calls
 * presenter.onAvatarCropped. Views are looked up through a per-view id cache that is emptied in
 * onDestroyView.
 */
package com.cytaro.cytaro_app.home.fragments.membercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import com.bumptech.glide.Glide;
import com.cytaro.module.objects.AuthorityStore;
import com.cytaro.cytaro_app.BaseFragment;
import com.cytaro.cytaro_app.R;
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

public final class MemberCenterFragment extends BaseFragment implements dagger.android.support.HasSupportFragmentInjector, MemberCenterContract.MemberCenterView {

    /**
     * Filled by MemberCenterFragmentInjector during injection in onAttach and returned by
     * supportFragmentInjector.
     */
    public dagger.android.DispatchingAndroidInjector<Fragment> childFragmentInjector;

    /**
     * Window brightness saved by dimScreen and put back by restoreScreenBrightness. The 0.5
     * default is used only if a restore runs before any save.
     */
    private float originalBrightness = 0.5f;
    private FrameLayout layoutQrcode;
    private FrameLayout layoutQrcodeMargin;
    private ImageView imgQrcode;

    /**
     * Set by MemberCenterFragmentInjector.injectPresenter during onAttach. Every lifecycle method
     * here dereferences it without a null check, so injection must have run first.
     */
    public MemberCenterContract.MemberCenterPresenter presenter;

    public MemberCenterFragment() {
    }

    /**
     * Lets the anonymous click listener in showNameEditDialog reach the presenter through the
     * fragment rather than a captured local.
     */
    public final MemberCenterContract.MemberCenterPresenter getPresenter() {
        MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
        return presenter;
    }

    @Override
    public void onResume() {
        // The view is attached only after the fragment is resumed, so presenter callbacks arrive
        // while the screen is interactive.
        super.onResume();
        MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        // The view is detached before super.onPause, so the presenter stops calling into the view
        // as soon as the fragment leaves the foreground.
        MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
        presenter.detachView();
        super.onPause();
    }

    @Override
    public void onStop() {

        // Unregistering from the default EventBus happens only below Lollipop, mirroring the
        // registration in onStart. The isRegistered check keeps a second unregister from being
        // attempted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_new_member_center, container, false);
        // Each listener below either opens a dialog on this fragment or starts another activity.
        // The settings and MOTP rows are gated on the account state.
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
                        Intent intent = new Intent(MemberCenterFragment.this.getActivity(), MemberInfoActivity.class);
                        MemberCenterFragment.this.startActivity(intent);
                    }
                });

        ((LinearLayout)rootView.findViewById(R.id.fl_fragment_mem_center_setting))
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // When AuthorityStore reports SUSPENDED_8, a centered toast is shown
                        // instead of opening settings. No toast appears if the fragment has no
                        // context.
                        if (AuthorityStore.INSTANCE.getStatus() == AuthorityStore.AccountState.SUSPENDED_8) {

                            Context ctx = getContext();
                            if (ctx != null) {
                                showCenteredToast(ctx, "此功能已被停權");
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), SettingMainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        ((LinearLayout)rootView.findViewById(R.id.fl_fragment_mem_center_security))
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        Intent intent = new Intent(getActivity(), AccountSecurityActivity.class);
                        startActivity(intent);
                    }
                });
        ((LinearLayout) rootView.findViewById(R.id.fl_fragment_mem_center_motp))
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        if (AuthorityStore.INSTANCE.getStatus() == AuthorityStore.AccountState.SUSPENDED_8) {

                            Context ctx = getContext();
                            if (ctx != null) {
                                showCenteredToast(ctx, "此功能已被停權");
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), MotpActivity.class);
                            Bundle bundle = new Bundle();
                            // The mode travels as a Serializable under the key "FROM", so
                            // MotpActivity must read that same key to learn it was opened from the
                            // member center.
                            bundle.putSerializable("FROM", MotpMode.CENTER);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
        ((LinearLayout)rootView.findViewById(R.id.fl_fragment_mem_center_question))
                .setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent intent = new Intent(getActivity(), QuestionActivity.class);
                startActivity(intent);
            }
        });
        ((LinearLayout)rootView.findViewById(R.id.fl_fragment_mem_center_about))
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        Intent intent = new Intent(getActivity(), AboutMainActivity.class);
                        startActivity(intent);
                    }
                });

        // These three views are kept in fields instead of the view cache because
        // showQrcodeAnimation, setAvatar and the overlay click listener use them directly.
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
            // A tap on the overlay undoes showQrcodeAnimation: brightness is restored first, then
            // the overlay is hidden with GONE.
            qrcodeLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    if (MemberCenterFragment.this.getActivity() != null) {
                        androidx.fragment.app.FragmentActivity activity = MemberCenterFragment.this.getActivity();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three request codes are handled independently: 512 leads on to cropping, 200 goes to
        // PermissionUtils, and the crop event code finishes the avatar change.
        super.onActivityResult(requestCode, resultCode, data);

        // 512: image picked from the gallery, 200: photo taken with the camera
        if (requestCode == 512 && resultCode == Activity.RESULT_OK && data != null) {

            if (getActivity() != null) {
                androidx.fragment.app.FragmentActivity activity = getActivity();

                // The cropper library resolves the image URI from the result intent. Both the raw
                // data and this string form are handed to CropMainActivity, which is started with
                // its event code so its result returns here.
                Uri imageUri = com.theartofdev.edmodo.cropper.CropImage.getPickImageResultUri((Context) activity, data);
                Intent cropIntent = new Intent((Context) this.getContext(), CropMainActivity.class);
                cropIntent.setData(data.getData());
                cropIntent.putExtra("URI", imageUri.toString());
                this.startActivityForResult(cropIntent, CropMainActivity.Companion.getEventCode());
            }
        }

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            PermissionUtils.handlePickResult((Fragment) this, data);
        }

        // A successful crop puts the default head image back first, then tells the presenter. A
        // newer avatar must come from the presenter, for example through loadAvatar.
        if (requestCode == CropMainActivity.Companion.getEventCode() && resultCode == Activity.RESULT_OK && this.getContext() != null) {
            RoundedImageView avatarView = (RoundedImageView) findCachedView(R.id.img_fragment_mem_center_user);
            Context context = this.getContext();
            avatarView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_membercenter_bighead));
            MemberCenterContract.MemberCenterPresenter presenter = this.presenter;

            presenter.onAvatarCropped();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        try {
            // A permission request that is interrupted delivers an empty array, so this guard
            // makes that case a no-op.
            if (grantResults.length != 0) {
                Context ctx;
                // 2011: camera permission, 768: storage permission
                switch(requestCode) {
                    case 2011:
                        // Only the first entry is checked even when two permissions were requested.
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            PermissionUtils.startFragmentChooser((Fragment) this);
                        } else {
                            ctx = this.getContext();
                            if (ctx != null) {
                                showMessage("需要授權才能拍攝照片");
                            }
                        }
                        break;
                    // On grant, the same GET_CONTENT intent as the chooser button is launched with
                    // code 512, so the flow continues in onActivityResult as if permission had
                    // already been held.
                    case 768:
                        // If the array is shorter than expected, the
                        // ArrayIndexOutOfBoundsException is caught below and the callback simply
                        // does nothing.
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent();
                            intent.setType(getResources().getString(R.string.intent_photo));
                            intent.setAction("android.intent.action.GET_CONTENT");
                            startActivityForResult(intent, 512);
                        } else {
                            ctx = this.getContext();
                            if (ctx != null) {
                                showMessage("需要授權才能選取照片");
                            }
                        }
                }
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach, so presenter and childFragmentInjector are set
        // before any later lifecycle callback or child fragment uses them.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void setAvatar(Bitmap bitmap) {
        if (imgQrcode != null ) {
            imgQrcode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void clearViewCache() {
        // viewCache is created lazily, so it can still be null if no view was ever looked up.
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void showToast(String title) {
    }

    /**
     * Looks up views under getView() and memoizes them by id; returns null when there is no root view,
     * and nothing is cached in that case.
     */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        if (view == null) {
            View parent = this.getView();
            if (parent == null) {
                return null;
            } else {
                view = parent.findViewById(id);
                // A null result is stored too, but a null entry reads as a miss, so that id is
                // searched again on the next call.
                viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void loadAvatar(String url) {
        // Glide loads the URL as a bitmap, center-cropped, and shows ic_membercenter_bighead until
        // it arrives. The target view comes from the cache, so this must run while the fragment's
        // view exists.
        Glide.with(getContext()).asBitmap().load(url).placeholder(R.drawable.ic_membercenter_bighead).centerCrop().into((ImageView)findCachedView(R.id.img_fragment_mem_center_user));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed. Clearing them makes the next
        // onCreateView look views up afresh instead of reusing stale ones.
        clearViewCache();
    }

    /**
     * Detaches the presenter while the fragment is hidden and attaches it again when shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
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
        // The view is found through findCachedView, so this works only between onCreateView and
        // onDestroyView.
        TextView tv = (TextView)findCachedView(R.id.tv_member_name);
        tv.setText((CharSequence)name);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus registration happens only on API levels below Lollipop. On newer devices this
        // fragment registers nothing here, so onEvent is reached only where that branch ran.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                && !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injector Dagger uses when child fragments of this fragment ask to be
        // injected.
        dagger.android.DispatchingAndroidInjector<Fragment> injector = this.childFragmentInjector;

        return injector;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(IndexRange event) {
        // The event counts only when its start equals the crop event code and its end is -1. It
        // then repeats the crop-result path of onActivityResult: reset to the default image and
        // notify the presenter.
        if (event.getStart() == CropMainActivity.Companion.getEventCode() && event.getEnd() == -1) {
            RoundedImageView avatarView = (RoundedImageView) findCachedView(R.id.img_fragment_mem_center_user);
            avatarView.setImageResource(R.drawable.ic_membercenter_bighead);
            MemberCenterContract.MemberCenterPresenter presenter = this.presenter;

            presenter.onAvatarCropped();
        }

    }

    @Override
    public void showError(String message) {
        // The error text is set as the progress message before the progress indicator is hidden.
        setProgressMessage(message);
        super.hideProgress();
    }

    /**
     * Builds and shows a dialog with two buttons. Pick starts a gallery GET_CONTENT request (512)
     * once storage permission is held. Take goes through a camera permission check (2011) and then
     * PermissionUtils.startFragmentChooser.
     */
    private final void showPictureChooser() {
        View view = getLayoutInflater().inflate(R.layout.dialog_choose_a_picture, (ViewGroup)null);
        ((Button)view.findViewById(R.id.btn_dialog_choose_picture)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Runtime permissions exist only from Marshmallow on. Below it, the picker
                // launches at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Context context = MemberCenterFragment.this.getContext();

                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when held. If either READ
                    // or WRITE storage is missing, both are requested under 768 and the click
                    // ends, leaving onRequestPermissionsResult to continue.
                    if (androidx.core.app.ActivityCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        MemberCenterFragment.this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 768);
                        return;
                    }

                    context = MemberCenterFragment.this.getContext();

                    if (androidx.core.app.ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        MemberCenterFragment.this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 768);
                        return;
                    }
                }

                Intent intent = new Intent();
                intent.setType(MemberCenterFragment.this.getResources().getString(R.string.intent_photo));
                intent.setAction("android.intent.action.GET_CONTENT");
                MemberCenterFragment.this.startActivityForResult(intent, 512);

            }
        });
        ((Button)view.findViewById(R.id.btn_dialog_take_picture)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (MemberCenterFragment.this.getContext() != null) {
                    Context context = MemberCenterFragment.this.getContext();

                    // The cropper library reports whether the camera permission must be asked for
                    // first. If so, the chooser starts from onRequestPermissionsResult case 2011
                    // instead of here.
                    if (com.theartofdev.edmodo.cropper.CropImage.isExplicitCameraPermissionRequired(context)) {
                        MemberCenterFragment.this.requestPermissions(new String[]{"android.permission.CAMERA"}, 2011);
                    } else {
                        PermissionUtils.startFragmentChooser((Fragment) MemberCenterFragment.this);
                    }
                }

            }
        });
        // The dialog is shown only while the fragment has an activity. Without one, the inflated
        // view and its listeners are discarded.
        if (this.getActivity() != null) {
            androidx.fragment.app.FragmentActivity fragmentActivity = this.getActivity();

            Activity activity = (Activity)fragmentActivity;
            (new MessageDialog.Builder(activity)).setView(view).build().show();
        }

    }

    /**
     * Builds a single-EditText dialog prefilled with presenter.getName(). Confirming passes the
     * typed text to presenter.setName without trimming or an empty check.
     */
    private final void showNameEditDialog() {

        Context layoutContext = this.getContext();
        LinearLayout layout = new LinearLayout(layoutContext);
        int margin = DensityUtils.dpToPx(getContext(), 16f);
        int padding8 = DensityUtils.dpToPx(getContext(), 8f);
        layout.setBackgroundColor(Color.WHITE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and orientation 1 is VERTICAL.
        layout.setLayoutParams((android.view.ViewGroup.LayoutParams) (new android.view.ViewGroup.LayoutParams(-1, -2)));
        layout.setOrientation(1);

        Context editContext = this.getContext();

        final EditText nameTextView = new EditText(editContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(margin, margin, margin, margin);
        nameTextView.setLayoutParams(layoutParams);
        nameTextView.setMinHeight(DensityUtils.dpToPx(getContext(), 48f));
        nameTextView.setMinWidth(DensityUtils.dpToPx(getContext(), 200f));
        nameTextView.setMaxLines(1);
        // The 18dp size is turned into pixels and then through DensityUtils.pxToSp, because
        // setTextSize(float) takes scaled-pixel units.
        nameTextView.setTextSize(DensityUtils.pxToSp(getContext(),
                DensityUtils.dpToPx(getContext(), 18f)));

        MemberCenterContract.MemberCenterPresenter presenter = this.presenter;
        nameTextView.setText((CharSequence)presenter.getName());
        Context backgroundContext = this.getContext();

        nameTextView.setBackground(androidx.core.content.ContextCompat.getDrawable(backgroundContext,
                R.drawable.border_background_8dp));
        nameTextView.setPadding(padding8, padding8, padding8, padding8);
        // The cursor is placed after the last character of the prefilled name, so typing appends.
        nameTextView.setSelection(presenter.getName().length());
        layout.addView((View)nameTextView);

        if (this.getActivity() != null) {
            androidx.fragment.app.FragmentActivity fragmentActivity = this.getActivity();

            Activity activity = (Activity)fragmentActivity;
            (new MessageDialog.Builder(activity)).setTitle("修改暱稱").setView((View)layout).setPositiveButton("確定", new View.OnClickListener() {
                public final void onClick(View it) {
                    // The text is read when the button is pressed, not when the dialog is built,
                    // so edits made in the dialog are included.
                    String name = nameTextView.getText().toString();
                    MemberCenterContract.MemberCenterPresenter presenter = MemberCenterFragment.this.getPresenter();
                    presenter.setName(name);
                }
            }).build().show();
        }

    }

    /**
     * Makes the overlay visible, raises screen brightness, then animates the inner layout in. It
     * scales from zero about its top-right corner while sliding down to its laid-out position over
     * 300 ms.
     */
    private final void showQrcodeAnimation() {

        FrameLayout qrcodeLayout = this.layoutQrcode;
        if (qrcodeLayout != null) {
            qrcodeLayout.setVisibility(View.VISIBLE);
        }

        if (this.getActivity() != null) {
            androidx.fragment.app.FragmentActivity activity = this.getActivity();

            this.dimScreen((Activity)activity);
        }

        AnimationSet animationSet = new AnimationSet(false);
        // The slide distance falls back to half the screen height, but never less than 500 px. On
        // a 1920 px tall screen, that gives max(960, 500) = 960.
        float maxOffset = Math.max(ScreenMetrics.of((Context)this.getActivity()).height / 2, 500.0F);
        FrameLayout marginLayout = this.layoutQrcodeMargin;
        float fromY = -(marginLayout != null ? marginLayout.getY() : maxOffset);
        // fromY is minus the inner layout's current Y. If that is 0, or the layout is missing, the
        // start is -maxOffset instead. Example: Y = 300 starts 300 px above, and Y = 0 with
        // maxOffset 960 starts 960 px above.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, Math.abs(fromY) == 0.0F ? -maxOffset : fromY, 0.0F);
        // Pivot x = 1.0 and y = 0.0 relative to the view put the scale origin at the top-right
        // corner.
        animationSet.addAnimation((Animation)new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F));
        animationSet.addAnimation((Animation)translateAnimation);
        // The duration set on the AnimationSet applies to both child animations, so the scale and
        // the slide end together.
        animationSet.setDuration(300L);
        FrameLayout animatedLayout = this.layoutQrcodeMargin;
        if (animatedLayout != null) {
            animatedLayout.startAnimation((Animation)animationSet);
        }
    }

    // Turns the screen to full brightness while the QR code is shown, remembering the previous value.
    private void dimScreen(Activity context) {
        Window window = context.getWindow();
        // The current value is saved first so restoreScreenBrightness can return to it. A negative
        // value means no override, which then means the window goes back to following the system
        // setting.
        this.originalBrightness = window.getAttributes().screenBrightness;
        window = context.getWindow();
        window.getAttributes().screenBrightness = 1.0F;
        window = context.getWindow();
        Window attributesWindow = context.getWindow();
        // Changing the fields of getAttributes() has no effect until they are passed back through
        // setAttributes.
        window.setAttributes(attributesWindow.getAttributes());
    }

    /**
     * Writes the saved brightness back into the window attributes and applies it with
     * setAttributes, undoing dimScreen.
     */
    private void restoreScreenBrightness(Activity context) {
        Window window = context.getWindow();
        window.getAttributes().screenBrightness = originalBrightness;
        window = context.getWindow();
        Window attributesWindow = context.getWindow();
        window.setAttributes(attributesWindow.getAttributes());
    }

    /**
     * Maps view id (autoboxed Integer) to the View found for it. It is created lazily in
     * findCachedView and emptied in clearViewCache.
     */
    private HashMap viewCache;



}
