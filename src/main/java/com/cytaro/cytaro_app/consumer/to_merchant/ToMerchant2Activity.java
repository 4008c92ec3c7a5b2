/*
 * Drives the pay-a-merchant screen: the user types an amount, picks a payment tool from a list
 * that folds open and shut, confirms in a check dialog, and is then sent to a result screen. The
 * activity implements the view side of ToMerchantContract. Its show and set methods fill in views,
 * and its button, list and text handlers pass user input to the presenter. The presenter is
 * attached in onResume and detached in onPause, and every input listener is registered and removed
 * in step with it. Views are found through a lazy id-to-view map, and a nested adapter draws
 * separator, loading and payment-tool rows from one list.
 */
package com.cytaro.cytaro_app.consumer.to_merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.cytaro.module.data.MerchantInfo2;
import com.cytaro.module.data.O2O01Detail;
import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements TextWatcher itself, so the same instance is added to and removed from the amount
 * field in onResume and onPause.
 */
public final class ToMerchant2Activity extends BaseToolbarActivity implements ToMerchantContract.ToMerchantView, TextWatcher {
    /**
     * Stays null until showPaymentTools runs, which is why validateAmountInput checks it before
     * refreshing.
     */
    private PaymentToolAdapter adapter;

    /**
     * Maps a view id to its View. findCachedView creates and fills it lazily, so it is null until
     * the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Must be assigned from outside before onResume, because every reader throws an
     * uninitialized-property exception while it is null.
     */
    public ToMerchantContract.ToMerchantPresenter presenter;

    /**
     * Accessor used by the inner listeners and callbacks; it throws rather than return null when
     * the presenter was never set.
     */
    public final ToMerchantContract.ToMerchantPresenter getPresenter() {
        ToMerchantContract.ToMerchantPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // True when the field is empty or the new text holds anything but digits; it decides
        // whether the amount is validated or the last character is removed.
        boolean invalid;
        EditText amountText = (EditText) this.findCachedView(R.id.edit_amount);
        Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
        // An empty field counts as invalid, but the removal branch below skips empty text, so
        // clearing the field changes nothing and leaves the color and warning as they were.
        if (Intrinsics.areEqual(amountText.getText().toString(), "")) {
            invalid = true;
        } else {
            if (s == null) {
                Intrinsics.throwNpe();
            }

            // Kotlin Regex.matches needs the whole sequence to match, so "120" passes while "12a"
            // or "1.5" fails.
            invalid = !(new Regex("[0-9]*")).matches(s);
        }

        if (!invalid) {
            ToMerchantContract.ToMerchantPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }

            amountText = (EditText) this.findCachedView(R.id.edit_amount);
            Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
            TextView warningText;
            // The presenter alone decides whether a digit-only amount is acceptable; the result
            // only switches the text color and the warning label.
            if (presenter.validateAmount(amountText.getText().toString())) {
                ((EditText) this.findCachedView(R.id.edit_amount)).setTextColor(ContextCompat.getColor((Context) this, R.color.mycardBlue));
                warningText = (TextView) this.findCachedView(R.id.tv_amount_warning);
                Intrinsics.checkExpressionValueIsNotNull(warningText, "tv_amount_warning");
                // INVISIBLE rather than GONE keeps the warning's space in the layout, so the form
                // does not jump as the user types.
                warningText.setVisibility(View.INVISIBLE);
            } else {
                ((EditText) this.findCachedView(R.id.edit_amount)).setTextColor(ContextCompat.getColor((Context) this, R.color.errorRed));
                warningText = (TextView) this.findCachedView(R.id.tv_amount_warning);
                Intrinsics.checkExpressionValueIsNotNull(warningText, "tv_amount_warning");
                warningText.setVisibility(View.VISIBLE);
            }
        } else {
            // Drop the character just before the cursor when the input is not numeric
            amountText = (EditText) this.findCachedView(R.id.edit_amount);
            Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
            if (!Intrinsics.areEqual(amountText.getText().toString(), "")) {
                amountText = (EditText) this.findCachedView(R.id.edit_amount);
                Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
                // Takes the cursor position after the edit. For example, typing "a" into "12"
                // leaves "12a" with the cursor at 3, and delete(2, 3) restores "12". Editing the
                // Editable here fires this watcher again, and that second pass validates the
                // shortened text.
                int selectionStart = amountText.getSelectionStart();
                EditText editText = (EditText) this.findCachedView(R.id.edit_amount);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edit_amount");
                editText.getText().delete(selectionStart - 1, selectionStart);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void showPaymentTools(ArrayList<O2O01Detail> array) {
        // Throws at once on a null list instead of failing later inside the adapter.
        Intrinsics.checkParameterIsNotNull(array, "array");
        // Each call builds a fresh adapter over the given list and replaces any earlier one on the
        // RecyclerView.
        this.adapter = new ToMerchant2Activity.PaymentToolAdapter(array, (ToMerchantContract.PaymentCallback) (new ToMerchantContract.PaymentCallback() {
            @Override
            public void selectPaymentTool(O2O01Detail paymentTool) {
                Intrinsics.checkParameterIsNotNull(paymentTool, "paymentTool");
                // Tells the presenter the choice first, then clicks the arrow. The list is open
                // while a row can be tapped, so the toggle below folds it shut.
                ToMerchant2Activity.this.getPresenter().selectDetail(paymentTool);
                ((ImageView) ToMerchant2Activity.this.findCachedView(R.id.img_payment_tool_arrow)).performClick();
            }
        }));
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
    }

    @Override
    public void showPaymentTool(String title, String content) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(content, "content");
        TextView paymentToolText = (TextView) this.findCachedView(R.id.tv_payment_tool);
        Intrinsics.checkExpressionValueIsNotNull(paymentToolText, "tv_payment_tool");
        // Strips every 綁定 from the title and joins it to the content with a tab, e.g. title "X綁定"
        // and content "Y" become "X\tY".
        paymentToolText.setText((CharSequence) (StringsKt.replace(title, "綁定", "", false) + "\t" + content));
    }

    @Override
    public void showMerchantInfo(MerchantInfo2 data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        TextView textView = (TextView) this.findCachedView(R.id.tv_merchant_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_merchant_name");
        textView.setText((CharSequence) data.getMerchantName());
        textView = (TextView) this.findCachedView(R.id.tv_expire_date);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_expire_date");
        // The export day count is shown with the 天後 suffix appended directly after the number.
        textView.setText((CharSequence) (data.getExportDay() + "天後"));
    }

    @Override
    public void showCheckDialog(String buyer, String eaccount, int amount, MerchantInfo2 merchantInfo, O2O01Detail paymentTool) {
        Intrinsics.checkParameterIsNotNull(buyer, "buyer");
        Intrinsics.checkParameterIsNotNull(eaccount, "eaccount");
        Intrinsics.checkParameterIsNotNull(merchantInfo, "merchantInfo");
        Intrinsics.checkParameterIsNotNull(paymentTool, "paymentTool");
        // Inflated with no parent because the view is handed to the dialog builder, which places
        // it.
        View view = LayoutInflater.from((Context) this).inflate(R.layout.dialog_to_merchant_check, (ViewGroup) null);
        View child = view.findViewById(R.id.buyer);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById<TextView>(R.id.buyer)");
        ((TextView) child).setText((CharSequence) buyer);
        child = view.findViewById(R.id.paymentTool);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById<TextView>(R.id.paymentTool)");
        ((TextView) child).setText((CharSequence) StringsKt.replace(paymentTool.getPaymentWay(), "綁定", "", false));
        child = view.findViewById(R.id.bankAccount);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById<TextView>(R.id.bankAccount)");
        TextView bankAccountText = (TextView) child;
        // Java switch on a String throws NullPointerException for a null key. Key A keeps the
        // account passed in. B and C build name plus "   **** " plus value, so name "N" and value
        // "1234" give "N   **** 1234". D uses a tab and seven stars. Any other key blanks the
        // line.
        switch (paymentTool.getKey()) {
            case "A":
                // The e-wallet shows the given account as is
                break;
            case "B":
            case "C":
                eaccount = new StringBuilder().append(paymentTool.getName()).append("   **** ").append(paymentTool.getValue()).toString();
                break;
            case "D":
                eaccount = new StringBuilder().append(paymentTool.getName()).append("\t*******").append(paymentTool.getValue()).toString();
                break;
            default:
                eaccount = "";
        }

        bankAccountText.setText((CharSequence) eaccount);
        child = view.findViewById(R.id.amt);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById<TextView>(R.id.amt)");
        ((TextView) child).setText((CharSequence) ("NT$" + AmountFormatter.format(amount)));
        child = view.findViewById(R.id.shop);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById<TextView>(R.id.shop)");
        ((TextView) child).setText((CharSequence) merchantInfo.getMerchantName());
        child = view.findViewById(R.id.receiver);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById<TextView>(R.id.receiver)");
        ((TextView) child).setText((CharSequence) merchantInfo.getMerchantMemberName());
        // An empty member account code hides both the value view and its label, so no empty row
        // appears in the dialog.
        if (((CharSequence) merchantInfo.getMemAccCode()).length() == 0) {
            View accountView = view.findViewById(R.id.account);
            Intrinsics.checkExpressionValueIsNotNull(accountView, "view.findViewById<TextView>(R.id.account)");
            ((TextView) accountView).setVisibility(View.GONE);
            accountView = view.findViewById(R.id.txtAccount);
            Intrinsics.checkExpressionValueIsNotNull(accountView, "view.findViewById<TextView>(R.id.txtAccount)");
            ((TextView) accountView).setVisibility(View.GONE);
        } else {
            View accountView = view.findViewById(R.id.account);
            Intrinsics.checkExpressionValueIsNotNull(accountView, "view.findViewById<TextView>(R.id.account)");
            ((TextView) accountView).setText((CharSequence) merchantInfo.getMemAccCode());
        }

        // The transfer time reuses the same export-day text as showMerchantInfo.
        child = view.findViewById(R.id.transferTime);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById<TextView>(R.id.transferTime)");
        ((TextView) child).setText((CharSequence) (merchantInfo.getExportDay() + "天後"));
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Not cancelable, so the user must choose a button. Only the positive button reaches the
        // presenter, through confirmPayment.
        builder.setView(view).setTitle("再確認").setCancelable(false).setPositiveButton("確認", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ToMerchant2Activity.this.getPresenter().confirmPayment();
            }
        }).setNegativeButton("取消", null).build().show();
    }

    @Override
    public void setAmountText(int amount) {
        ((EditText) this.findCachedView(R.id.edit_amount)).setText((CharSequence) String.valueOf(amount));
        EditText amountText = (EditText) this.findCachedView(R.id.edit_amount);
        Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
        amountText.setEnabled(false);
    }

    @Override
    public void showMessageDialog(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        (new MessageDialog.Builder(this)).setMessage(message).setCancelable(false).setNegativeButton("離開", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ToMerchant2Activity.this.setResult(RESULT_OK);
                ToMerchant2Activity.this.finish();
            }
        }).build().show();
    }

    @Override
    public void showNewTaipeiResult(NewTaipeiO2O newTaipei) {
        Intrinsics.checkParameterIsNotNull(newTaipei, "newTaipei");
        // The result screen reads everything from one Bundle stored under the "bundle" extra. Here
        // that is the parcelable under "newTaipeiO2O" with Status "Success". finish() removes this
        // screen, so back from the result skips it.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("newTaipeiO2O", (Parcelable) newTaipei);
        bundle.putString("Status", "Success");
        intent.putExtra("bundle", bundle);
        intent.setClass((Context) this, ToMerchantResultActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void showO2OMerchantResult(O2OMerchant o2OMerchant) {
        Intrinsics.checkParameterIsNotNull(o2OMerchant, "o2OMerchant");
        // Same hand-off as showNewTaipeiResult, but the parcelable goes under "o2oMerchant".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("o2oMerchant", (Parcelable) o2OMerchant);
        bundle.putString("Status", "Success");
        intent.putExtra("bundle", bundle);
        intent.setClass((Context) this, ToMerchantResultActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void showFailResult(String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // A failure carries no parcelable, only Status "Fail" and the error text under "Message".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("Status", "Fail");
        bundle.putString("Message", error);
        intent.putExtra("bundle", bundle);
        intent.setClass((Context) this, ToMerchantResultActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void runInBackground(Runnable task) {
        // Builds a non-cancelable no-response notice whose 離開 button returns RESULT_OK and
        // finishes the screen; the task argument is only checked for null.
        Intrinsics.checkParameterIsNotNull(task, "task");
        (new MessageDialog.Builder(this)).setMessage("網路回傳無回應，請至收交易記錄看是否有交易成功紀錄。").setCancelable(false).setNegativeButton("離開", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ToMerchant2Activity.this.setResult(RESULT_OK);
                ToMerchant2Activity.this.finish();
            }
        }).build();
    }

    @Override
    public void runDelayed(Runnable task) {
        // Same notice and button handling as runInBackground; the task argument is only checked
        // for null here too.
        Intrinsics.checkParameterIsNotNull(task, "task");
        (new MessageDialog.Builder(this)).setMessage("網路回傳無回應，請至收交易記錄看是否有交易成功紀錄。").setCancelable(false).setNegativeButton("離開", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ToMerchant2Activity.this.setResult(RESULT_OK);
                ToMerchant2Activity.this.finish();
            }
        }).build();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Gives the base activity the presenter as StatefulCallbacks. The cast throws
        // ClassCastException if the presenter does not implement it.
        ToMerchantContract.ToMerchantPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return (StatefulCallbacks) presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consumer_to_marchant_2;
    }

    @Override
    public void onBackPressed() {
        // While the payment-tool list is showing, back folds it through the arrow's toggle instead
        // of leaving the screen.
        FrameLayout listParent = (FrameLayout) this.findCachedView(R.id.recycler_view_parent);
        Intrinsics.checkExpressionValueIsNotNull(listParent, "recycler_view_parent");
        if (listParent.getVisibility() == View.VISIBLE) {
            ((ImageView) this.findCachedView(R.id.img_payment_tool_arrow)).performClick();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null menu item throws through Intrinsics before it is used.
        if (item == null) {
            Intrinsics.throwNpe();
        }

        boolean handled;
        // The toolbar home button finishes without setting a result, unlike the 離開 dialog buttons.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onCreate(Bundle savedInstanderState) {
        super.onCreate(savedInstanderState);
        // Runs after super.onCreate, so the layout from getLayoutId is in place before views are
        // looked up.
        this.setTransparentStatusBar(true);
        this.setToolbarTitle("付款確認");
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        // Orientation 1 is LinearLayoutManager.VERTICAL with reverseLayout false, so rows stack
        // top to bottom.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this, 1, false)));
    }

    @Override
    protected void onPause() {
        ((EditText) this.findCachedView(R.id.edit_amount)).removeTextChangedListener((TextWatcher) this);
        ((ImageView) this.findCachedView(R.id.img_payment_tool_arrow)).setOnClickListener((View.OnClickListener) null);
        ((Button) this.findCachedView(R.id.btn_confirm)).setOnClickListener((View.OnClickListener) null);
        // Listeners are removed before detaching, so no click or text event reaches a presenter
        // that has no view.
        ToMerchantContract.ToMerchantPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // Detaching here pairs with attachView in onResume; both run on every pause and resume
        // cycle.
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The view is attached before any listener is registered, so the first text or click event
        // already finds the presenter bound.
        super.onResume();
        ToMerchantContract.ToMerchantPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        presenter.attachView((ToMerchantContract.ToMerchantView) this);
        ((EditText) this.findCachedView(R.id.edit_amount)).addTextChangedListener((TextWatcher) this);
        // Toggles the payment tool list with a rotate, fade and slide animation
        ((ImageView) this.findCachedView(R.id.img_payment_tool_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Holds the fade animation that is started on the list's parent frame after either
                // branch.
                Animation parentAnimation;
                AnimationSet listAnimation;
                FrameLayout listParent = (FrameLayout) ToMerchant2Activity.this.findCachedView(R.id.recycler_view_parent);
                Intrinsics.checkExpressionValueIsNotNull(listParent, "recycler_view_parent");
                // The parent's visibility is the single record of whether the list is open;
                // onBackPressed and the row callback use the same test.
                if (listParent.getVisibility() == View.VISIBLE) {
                    // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5 on both axes, so the
                    // arrow turns about its centre from 180 to 0 degrees. fillAfter keeps it
                    // turned once the animation ends.
                    RotateAnimation rotateAnimation = new RotateAnimation(180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
                    rotateAnimation.setDuration(200L);
                    rotateAnimation.setFillAfter(true);
                    ((ImageView) ToMerchant2Activity.this.findCachedView(R.id.img_payment_tool_arrow)).startAnimation((Animation) rotateAnimation);
                    listAnimation = new AnimationSet(false);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                    RecyclerView recyclerView = (RecyclerView) ToMerchant2Activity.this.findCachedView(R.id.recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                    // The negative list height slides the list up by its own height, from its
                    // place to just above it.
                    float offset = -(float) recyclerView.getHeight();
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, offset);
                    alphaAnimation.setDuration(200L);
                    translateAnimation.setDuration(200L);
                    // The parent is hidden only when the fade ends; hiding it at once would cut
                    // the closing animation short.
                    alphaAnimation.setAnimationListener((Animation.AnimationListener) (new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            FrameLayout listParent = (FrameLayout) ToMerchant2Activity.this.findCachedView(R.id.recycler_view_parent);
                            Intrinsics.checkExpressionValueIsNotNull(listParent, "recycler_view_parent");
                            listParent.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    }));
                    // The same fade is added to the list's set and later started on the parent
                    // frame, so both fade together.
                    parentAnimation = (Animation) alphaAnimation;
                    listAnimation.addAnimation(parentAnimation);
                    listAnimation.addAnimation((Animation) translateAnimation);
                    ((RecyclerView) ToMerchant2Activity.this.findCachedView(R.id.recycler_view)).clearAnimation();
                    ((RecyclerView) ToMerchant2Activity.this.findCachedView(R.id.recycler_view)).startAnimation((Animation) listAnimation);
                    ((FrameLayout) ToMerchant2Activity.this.findCachedView(R.id.recycler_view_parent)).clearAnimation();
                } else {
                    // Turns the arrow from 360 to 180 degrees, the reverse of the closing turn, so
                    // it ends pointing the other way.
                    RotateAnimation rotateAnimation = new RotateAnimation(360.0F, 180.0F, 1, 0.5F, 1, 0.5F);
                    rotateAnimation.setDuration(200L);
                    rotateAnimation.setFillAfter(true);
                    ((ImageView) ToMerchant2Activity.this.findCachedView(R.id.img_payment_tool_arrow)).startAnimation((Animation) rotateAnimation);
                    listAnimation = new AnimationSet(false);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
                    RecyclerView recyclerView = (RecyclerView) ToMerchant2Activity.this.findCachedView(R.id.recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                    float offset = -(float) recyclerView.getHeight();
                    // Slides the list down from one list-height above into its resting place while
                    // it fades in.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, offset, 0.0F);
                    alphaAnimation.setDuration(200L);
                    translateAnimation.setDuration(200L);
                    parentAnimation = (Animation) alphaAnimation;
                    listAnimation.addAnimation(parentAnimation);
                    listAnimation.addAnimation((Animation) translateAnimation);
                    ((RecyclerView) ToMerchant2Activity.this.findCachedView(R.id.recycler_view)).clearAnimation();
                    ((RecyclerView) ToMerchant2Activity.this.findCachedView(R.id.recycler_view)).startAnimation((Animation) listAnimation);
                    ((FrameLayout) ToMerchant2Activity.this.findCachedView(R.id.recycler_view_parent)).clearAnimation();
                    // Made VISIBLE before the parent's fade starts after this block, otherwise the
                    // opening animation would play on a hidden view.
                    FrameLayout shownParent = (FrameLayout) ToMerchant2Activity.this.findCachedView(R.id.recycler_view_parent);
                    Intrinsics.checkExpressionValueIsNotNull(shownParent, "recycler_view_parent");
                    shownParent.setVisibility(View.VISIBLE);
                }

                ((FrameLayout) ToMerchant2Activity.this.findCachedView(R.id.recycler_view_parent)).startAnimation(parentAnimation);
            }
        });
        ((Button) this.findCachedView(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Sends the raw field text; any parsing or limit checks are left to submitAmount.
                ToMerchantContract.ToMerchantPresenter presenter = ToMerchant2Activity.this.getPresenter();
                EditText amountText = (EditText) ToMerchant2Activity.this.findCachedView(R.id.edit_amount);
                Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
                presenter.submitAmount(amountText.getText().toString());
            }
        });
    }

    @Override
    public void validateAmountInput() {
        // Same checks as onTextChanged, but it reads the field itself and ends by refreshing the
        // list. The labeled block lets the valid path skip the character removal.
        validation:
        {
            EditText amountText = (EditText) this.findCachedView(R.id.edit_amount);
            Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
            // Empty text drops to the removal step, which skips empty input, so nothing is changed
            // for an empty field.
            if (!Intrinsics.areEqual(amountText.getText().toString(), "")) {
                amountText = (EditText) this.findCachedView(R.id.edit_amount);
                Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
                CharSequence input = (CharSequence) amountText.getText().toString();
                if ((new Regex("[0-9]*")).matches(input)) {
                    ToMerchantContract.ToMerchantPresenter presenter = this.presenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    }

                    amountText = (EditText) this.findCachedView(R.id.edit_amount);
                    Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
                    TextView warningText;
                    if (presenter.validateAmount(amountText.getText().toString())) {
                        ((EditText) this.findCachedView(R.id.edit_amount)).setTextColor(ContextCompat.getColor((Context) this, R.color.mycardBlue));
                        warningText = (TextView) this.findCachedView(R.id.tv_amount_warning);
                        Intrinsics.checkExpressionValueIsNotNull(warningText, "tv_amount_warning");
                        warningText.setVisibility(View.INVISIBLE);
                    } else {
                        ((EditText) this.findCachedView(R.id.edit_amount)).setTextColor(ContextCompat.getColor((Context) this, R.color.errorRed));
                        warningText = (TextView) this.findCachedView(R.id.tv_amount_warning);
                        Intrinsics.checkExpressionValueIsNotNull(warningText, "tv_amount_warning");
                        warningText.setVisibility(View.VISIBLE);
                    }
                    // Leaves the block so a valid digit-only amount is never trimmed.
                    break validation;
                }
            }

            // Drop the character just before the cursor when the input is not numeric
            amountText = (EditText) this.findCachedView(R.id.edit_amount);
            Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
            if (!Intrinsics.areEqual(amountText.getText().toString(), "")) {
                amountText = (EditText) this.findCachedView(R.id.edit_amount);
                Intrinsics.checkExpressionValueIsNotNull(amountText, "edit_amount");
                // Deletes the character before the cursor. With "9x" and the cursor at 2, it
                // deletes range 1 to 2 and leaves "9".
                int selectionStart = amountText.getSelectionStart();
                EditText editText = (EditText) this.findCachedView(R.id.edit_amount);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edit_amount");
                editText.getText().delete(selectionStart - 1, selectionStart);
            }
        }

        // Re-binds every row so the check marks and balances show the current data; this is
        // skipped before showPaymentTools has built an adapter.
        PaymentToolAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Looks the id up in the map and falls back to findViewById on a miss, storing the result. A
     * null result is stored too but reads back as a miss, so absent ids are searched again each
     * time.
     */
    @Override
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Shows one list that mixes separator, loading and payment-tool rows, and reports only
     * payment-tool taps to the callback.
     */
    public static final class PaymentToolAdapter extends RecyclerView.Adapter {
        private final ArrayList<O2O01Detail> items;
        private final ToMerchantContract.PaymentCallback listener;

        public PaymentToolAdapter(ArrayList<O2O01Detail> array, ToMerchantContract.PaymentCallback listener) {
            super();
            Intrinsics.checkParameterIsNotNull(array, "array");
            Intrinsics.checkParameterIsNotNull(listener, "mListener");
            // Keeps the caller's list itself, so later changes to it appear after
            // notifyDataSetChanged.
            this.items = array;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        // 0: separator line, 9: loading row, 1: payment tool
        @Override
        public int getItemViewType(int position) {
            // Key "LINE" gives type 0 and "PROGRESS" gives 9; any other key, including a payment
            // tool, gives 1. The same numbers pick layouts in onCreateViewHolder and gate binding
            // in the holder.
            return Intrinsics.areEqual(this.items.get(position).getKey(), "LINE") ? 0
                    : Intrinsics.areEqual(this.items.get(position).getKey(), "PROGRESS") ? 9 : 1;
        }

        @Override
        public ToMerchant2Activity.PaymentToolAdapter.PaymentToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            ToMerchant2Activity.PaymentToolAdapter.PaymentToolViewHolder holder;
            View view;
            // Type 0 inflates the separator line, type 9 the loading row, and any other type the
            // payment-tool row. All three share one holder class.
            if (viewType != 0) {
                if (viewType != 9) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_tool3, parent, false);
                    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ent_tool3, parent, false)");
                    holder = new ToMerchant2Activity.PaymentToolAdapter.PaymentToolViewHolder(view);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…m_loading, parent, false)");
                    holder = new ToMerchant2Activity.PaymentToolAdapter.PaymentToolViewHolder(view);
                }
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_separate_line, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rate_line, parent, false)");
                holder = new ToMerchant2Activity.PaymentToolAdapter.PaymentToolViewHolder(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Bridges the untyped override to the typed overload below; the cast holds because
            // onCreateViewHolder only creates PaymentToolViewHolder.
            onBindViewHolder((ToMerchant2Activity.PaymentToolAdapter.PaymentToolViewHolder) holder, position);
        }

        /**
         * The position is captured when bound, and the click reads the list at that position when
         * the tap happens.
         */
        public void onBindViewHolder(ToMerchant2Activity.PaymentToolAdapter.PaymentToolViewHolder holder, final int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            O2O01Detail item = (O2O01Detail) this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "array[position]");
            holder.bind(item);
            // Only payment-tool rows are clickable, so tapping a separator or loading row never
            // reaches the callback.
            if (holder.getItemViewType() == 1) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ToMerchantContract.PaymentCallback callback = ToMerchant2Activity.PaymentToolAdapter.this.getListener();
                        O2O01Detail selected = (O2O01Detail) ToMerchant2Activity.PaymentToolAdapter.this.getItems().get(position);
                        Intrinsics.checkExpressionValueIsNotNull(selected, "array[position]");
                        callback.selectPaymentTool(selected);
                    }
                });
            } else {
                // Held views are reused across positions, so a listener left from an earlier
                // payment-tool row must be cleared here.
                holder.itemView.setOnClickListener((View.OnClickListener) null);
            }

        }

        public final ArrayList<O2O01Detail> getItems() {
            return this.items;
        }

        public final ToMerchantContract.PaymentCallback getListener() {
            return this.listener;
        }

        /**
         * Holds no view fields; bind looks its children up in itemView on each call.
         */
        public static final class PaymentToolViewHolder extends RecyclerView.ViewHolder {
            public PaymentToolViewHolder(View view) {
                super(view);
                Intrinsics.checkParameterIsNotNull(view, "view");
            }

            public final void bind(O2O01Detail data) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                // Only type 1 rows have the check, title and content views, so other row types are
                // left as inflated.
                if (this.getItemViewType() == 1) {
                    View child = this.itemView.findViewById(R.id.img_check);
                    Intrinsics.checkExpressionValueIsNotNull(child, "itemView.findViewById<ImageView>(R.id.img_check)");
                    ((ImageView) child).setVisibility(data.getType() == 0 ? 4 : 0);
                    child = this.itemView.findViewById(R.id.tv_title);
                    Intrinsics.checkExpressionValueIsNotNull(child, "itemView.findViewById<TextView>(R.id.tv_title)");
                    TextView textView = (TextView) child;
                    String title;
                    // Key A shows a fixed title. B and C strip 綁定 from the payment way, D shows it
                    // unchanged, and any other key shows nothing.
                    switch (data.getKey()) {
                        case "A":
                            title = "ezPay電子錢包";
                            break;
                        case "B":
                            title = StringsKt.replace(data.getPaymentWay(), "綁定", "", false);
                            break;
                        case "C":
                            title = StringsKt.replace(data.getPaymentWay(), "綁定", "", false);
                            break;
                        case "D":
                            title = data.getPaymentWay();
                            break;
                        default:
                            title = "";
                    }

                    textView.setText((CharSequence) title);
                    child = this.itemView.findViewById(R.id.tv_content);
                    Intrinsics.checkExpressionValueIsNotNull(child, "itemView.findViewById<TextView>(R.id.tv_content)");
                    textView = (TextView) child;
                    String content;
                    switch (data.getKey()) {
                        case "A":
                            // The format uses a fixed locale, so the balance looks the same on any
                            // device setting. %d needs an integer balance, so a balance of 500
                            // gives 餘額：NT$500.
                            Locale locale = Locale.TAIWAN;
                            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.TAIWAN");
                            Object[] args = new Object[]{data.getBalance()};
                            content = String.format(locale, "餘額：NT$%d", Arrays.copyOf(args, args.length));
                            Intrinsics.checkExpressionValueIsNotNull(content, "java.lang.String.format(locale, format, *args)");
                            break;
                        case "B":
                        case "C":
                            // Card-style keys show name, three masked groups, then value; name "N"
                            // and value "1234" give "N   **** **** **** 1234".
                            content = new StringBuilder().append(data.getName()).append("   **** **** **** ").append(data.getValue()).toString();
                            break;
                        case "D":
                            // Key D shows the name, a tab, seven stars and the value, matching the
                            // check dialog's D format.
                            content = new StringBuilder().append(data.getName()).append("\t*******").append(data.getValue()).toString();
                            break;
                        default:
                            content = "";
                    }

                    textView.setText((CharSequence) content);
                }

            }
        }
    }
}
