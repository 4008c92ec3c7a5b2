/*
 * Screen for one trade's details and the actions the presenter offers on it, implementing the
 * presenter's view interface and the gesture lock listener. The presenter drives it: showDetail
 * places a detail fragment, showRefundButton or showActionButton configure the single bottom
 * button, and showActionList builds a bottom sheet of action flags with a hidden reason form.
 * Later steps open dialogs for the amount, cancel confirmation, reason text or payment
 * authentication, and each dialog's confirm path calls back into the presenter, usually ending
 * with submitPassword. onFlagCleared dismisses whichever of those dialogs is showing, and
 * showSuccess closes the screen with RESULT_OK.
 */
package com.cytaro.cytaro_app.account.new_detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.adapter.ArgueAdapter;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;
import com.cytaro.cytaro_app.widget.BiometricHelpers;
import com.cytaro.cytaro_app.widget.PaymentAuthDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TradeDetailActivity extends BaseActivity3 implements TradeDetailContract.TradeDetailView, GestureLockViewGroup.GestureLockListener {
    /**
     * Rebuilt on each showAdvanceNotAllowed call; its button and result callbacks refer back to
     * this field to dismiss it.
     */
    private PaymentAuthDialog passwordDialog;

    private Dialog progressDialog2;
    /**
     * Each dialog field is created on demand, so onFlagCleared null-checks every one before
     * dismissing it.
     */
    private Dialog inputAmountDialog;
    private Dialog cancelAuthDialog;
    private Dialog editDialog;
    @BindView(R.id.btn_argue)
    Button btnArgue;

    /**
     * reasonLayout, reasonList and titleView are assigned in showActionList, and showArgueForm and
     * the back button use them to switch between the reason form and the action list.
     */
    private LinearLayout reasonLayout;
    private RecyclerView reasonList;
    private TextView titleView;

    private BottomSheetDialog argueSheet;

    TradeDetailContract.Presenter presenter;

    /**
     * Starts the presenter before the sheet opens; the sheet exists only after showActionList has
     * built it.
     */
    View.OnClickListener argueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.startArgue();
            if (argueSheet != null) argueSheet.show();
        }
    };

    /**
     * Goes straight to the REFUND action after starting the argue flow, without opening the action
     * sheet.
     */
    View.OnClickListener refundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.startArgue();
            presenter.selectAction(RecordFlag.REFUND);
        }
    };

    /**
     * Maps each reason button to a code from 1 to 5 for the presenter; ids not listed are ignored.
     * showActionList attaches it to the buttons directly inside the reason layout.
     */
    View.OnClickListener reasonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_not_arrived_yet:
                    presenter.selectReason(1);
                    break;
                case R.id.btn_product_defect:
                    presenter.selectReason(2);
                    break;
                case R.id.btn_product_format_error:
                    presenter.selectReason(3);
                    break;
                case R.id.btn_product_demand_error:
                    presenter.selectReason(4);
                    break;
                case R.id.btn_other:
                    presenter.selectReason(5);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail);
        ButterKnife.bind(this);

        // Sets the enter animation for this screen; onPause sets the matching exit pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        ButterKnife.bind(this);
        setupHideKeyboard(findViewById(R.id.rootView), this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // presenter may still be null when the screen starts, so start() is skipped in that case.
        if (presenter != null)
            presenter.start();
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    public void showFlag(RecordFlag type) {
        // Forwards the flag back to the presenter as the chosen action.
        presenter.selectAction(type);
    }

    @Override
    public void showLoading(String s) {
        setProgressMessage(s);
        super.hideProgress();
    }

    @Override
    public void showAdvanceNotAllowed() {
        // Builds a fresh authentication dialog on each call. Its negative button closes it and
        // opens password entry. A PayPassword result sends the typed data, Fingerprint calls
        // submitWithOtp, and any other auth type only dismisses the dialog.
        passwordDialog = new PaymentAuthDialog.Builder(this, getSupportFragmentManager())
                .setTitle("驗證")
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        passwordDialog.dismiss();
                    }
                })
                .setNegativeButton("輸入支付密碼", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        passwordDialog.dismiss();
                        passwordDialog.showPasswordDialog();
                    }
                })
                .setCallback(new PaymentAuthDialog.AuthCallback() {
                    @Override
                    public void onResult(PaymentAuthDialog.AuthType authType, String data) {
                        passwordDialog.dismiss();

                        switch (authType) {
                            case PayPassword:
                                presenter.submitPassword(data);
                                break;
                            case Fingerprint:
                                presenter.submitWithOtp();
                                break;
                        }
                    }
                })
                .build();

        passwordDialog.show();

    }

    @Override
    public void showDetail(TradeFrom type, TradeDetail tradeDetail) {
        DetailFragmentFactory.obtainFragment(type, getSupportFragmentManager(), R.id.container, tradeDetail);
    }

    @Override
    public void showDefaultActions() {
        btnArgue.setVisibility(View.GONE);
    }

    @Override
    public void showRefundButton() {
        if (btnArgue != null) {
            btnArgue.setText("執行退款");
            btnArgue.setVisibility(View.VISIBLE);
            btnArgue.setOnClickListener(refundClickListener);
        }
    }

    @Override
    public void showActionButton() {
        if (btnArgue != null) {
            btnArgue.setText("價金功能");
            btnArgue.setVisibility(View.VISIBLE);
            btnArgue.setOnClickListener(argueClickListener);
        }
    }

    @Override
    public void showAmountInput(String title, int availableAmount, boolean isInstallment) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inputView = inflater.inflate(R.layout.dialog_input_amount, null);
        ((TextView) inputView.findViewById(R.id.tv_dialog_title)).setText(title + "金額");
        TextView label = (TextView) inputView.findViewById(R.id.tv_dialog_message);
        Button btnMax = (Button) inputView.findViewById(R.id.btn_max);
        EditText edit = (EditText) inputView.findViewById(R.id.edit_amount);
        if (isInstallment) {
            btnMax.setVisibility(View.GONE);
            label.setText(String.format("付款方式為分期時，僅能全額%s。", title));
            edit.setEnabled(false);
            edit.setText(String.valueOf(availableAmount));
        }

        Button btnConfirm = (Button) inputView.findViewById(R.id.btn_confirm);
        // Fills the field with the whole available amount; the button is hidden in the installment
        // case.
        btnMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText(String.valueOf(availableAmount));
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the typed amount and then calls submitPassword with an empty string, in
                // that order; the dialog stays open until onFlagCleared dismisses it.
                presenter.submitAmount(edit.getText().toString());
                presenter.submitPassword("");
            }
        });

        inputAmountDialog = new android.app.AlertDialog.Builder(this)
                .setView(inputView)
                .create();

        inputAmountDialog.show();
    }

    @Override
    public void showVerification() {
        // Clears any gesture state before offering the authentication dialog.
        BiometricHelpers.INSTANCE.clearGesture(this);
        showAdvanceNotAllowed();
    }

    @Override
    public void showPasswordInput() {
        BiometricHelpers.INSTANCE.hideSheet(this);
    }

    @Override
    public void showCancelAuthConfirm() {
        // setCancelable(false) means the dialog closes only through its callbacks; show() runs
        // only if getDialog() returned a dialog.
        cancelAuthDialog = new PayDialog.PayDialogBuilder(this)
                .setType(112)
                .setMessage("是否取消授權？")
                .setCancelable(false)
                .setCallback(new DatePickListenerAdapter() {
                    @Override
                    public void onEnd() {
                        // Dismisses the sheet and all open dialogs before submitting with an empty
                        // password.
                        onFlagCleared();
                        presenter.submitPassword("");
                    }

                    @Override
                    public void onReset() {
                        cancelAuthDialog.dismiss();
                    }
                })
                .build().getDialog();

        if (cancelAuthDialog != null)
            cancelAuthDialog.show();
    }

    @Override
    public void showReasonInput(String tradeNo, String ua, String suggestion, boolean txEdit) {

        // The bound views arrive as the tradeNo, ua and suggestion fields in that order, and
        // txEdit decides whether the trade number can be edited.
        editDialog = new PayDialog.PayDialogBuilder(this)
                .setType(320)
                .setCallback(new DatePickListenerAdapter() {
                    EditText editTradeNo;
                    EditText editUa;
                    EditText editSuggestion;

                    @Override
                    public void onViewsBound(View... views) {
                        editTradeNo = (EditText) views[0];
                        editUa = (EditText) views[1];
                        editSuggestion = (EditText) views[2];

                        editTradeNo.setEnabled(txEdit);
                        editTradeNo.setText(tradeNo);
                        editUa.setText(ua);
                        editSuggestion.setText(suggestion);
                    }

                    @Override
                    public void onEnd() {
                        // Sends the three current texts, then calls submitPassword with an empty
                        // string.
                        presenter.submitReason(editTradeNo.getText().toString()
                                , editUa.getText().toString()
                                , editSuggestion.getText().toString());
                        presenter.submitPassword("");
                    }

                    @Override
                    public void onReset() {
                        editDialog.dismiss();
                    }
                })
                .build().getDialog();

        editDialog.show();
    }

    @Override
    public void showActionList(Map<RecordFlag, String> tradeTypes) {
        // Builds a new sheet on every call, replacing argueSheet and the reason views; nothing
        // here shows the sheet, because the argue click listener does that.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.bottom_sheet_trade_argue, null);

        Animation bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.slide_in_bottom);
        bottomUp.setInterpolator(this, android.R.anim.bounce_interpolator);
        bottomUp.setDuration(500);
        contentView.startAnimation(bottomUp);

        // Must be found before the loop below, which wires only the Button children directly
        // inside it; buttons nested deeper get no listener.
        reasonLayout = contentView.findViewById(R.id.layout_argue_reason);
        titleView = contentView.findViewById(R.id.tv_title);
        ImageButton btnBack = contentView.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button returns from the reason form to the action list.
                if (reasonLayout != null && reasonList != null) {
                    reasonLayout.setVisibility(View.GONE);
                    reasonList.setVisibility(View.VISIBLE);
                }
            }
        });

        for (int i = 0; i < reasonLayout.getChildCount(); ++i) {
            View child = reasonLayout.getChildAt(i);
            if (child instanceof Button) {
                child.setOnClickListener(reasonClickListener);
            }
        }

        reasonList = (RecyclerView) contentView.findViewById(R.id.rv_trade_argue);

        WrapContentLinearLayoutManager lm = new WrapContentLinearLayoutManager(this,
                WrapContentLinearLayoutManager.VERTICAL, false);
        reasonList.setLayoutManager(lm);
        reasonList.setItemAnimator(new DefaultItemAnimator());
        reasonList.setHasFixedSize(true);
        ArgueAdapter adapter = new ArgueAdapter(this);

        // The rows are the map's flag keys in its iteration order, minus POST_DATA; the label
        // values are not used here.
        List<RecordFlag> data = new ArrayList<>(tradeTypes.keySet());
        data.remove(RecordFlag.POST_DATA);
        adapter.setItems(data);

        reasonList.setAdapter(adapter);

        argueSheet = new BottomSheetDialog(this);
        argueSheet.setContentView(contentView);

        // The parent exists only after setContentView, so the behavior changes must follow it.
        // Measuring with 0, 0 (unspecified) gives the content's full height, so the sheet peeks at
        // its whole size.
        View parent = ((View) contentView.getParent());
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        contentView.measure(0, 0);
        behavior.setPeekHeight(contentView.getMeasuredHeight());

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // top | center_horizontal
        layoutParams.gravity = 49;
        parent.setLayoutParams(layoutParams);

        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    @Override
    public void onComplete(String message, boolean requiresConfirmation) {
        // Passes the finished gesture code to the presenter.
        presenter.submitCode(message);
    }

    @Override
    public void showArgueForm(String s) {
        if (titleView != null) {
            titleView.setText(s);
        }

        // Uses reasonLayout and reasonList without a null check, so showActionList must have run
        // first.
        reasonLayout.setVisibility(View.VISIBLE);
        reasonList.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess(String message) {
        // The user cannot cancel this dialog; its onCancel sets RESULT_OK and closes the screen,
        // returning to the caller.
        new PayDialog.PayDialogBuilder(TradeDetailActivity.this)
                .setType(97)
                .setMessage(message)
                .setDismissDelay(2000)
                .setCancelable(false)
                .setCallback(new DatePickListenerAdapter() {
                    @Override
                    public void onCancel() {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                })
                .build().getDialog()
                .show();
    }

    @Override
    public void onMemberError() {
        // On a member error the screen is handed to Navigator.ActivityLocker.
        Navigator.ActivityLocker.lock(this);
    }

    @Override
    public void onFlagCleared() {
        // Each dialog is dismissed only if it exists and is showing, so this can be called at any
        // point in the flow.
        if (argueSheet != null && argueSheet.isShowing()) {
            argueSheet.dismiss();
        }

        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }

        if (inputAmountDialog != null && inputAmountDialog.isShowing()) {
            inputAmountDialog.dismiss();
        }

        if (cancelAuthDialog != null && cancelAuthDialog.isShowing()) {
            cancelAuthDialog.dismiss();
        }

        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
    }

    @Override
    public void showAlert(String message) {
        // Skipped while finishing, so no dialog is attached to a closing window.
        if (!isFinishing()) {
            new MessageDialog.Builder(TradeDetailActivity.this)
                    .setTitle("警告訊息")
                    .setMessage(message)
                    .setPositiveButton("確認", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.clearFlag();
                        }
                    })
                    .build().show();
        }
    }

    @Override
    public void showAdvanceConfirm() {
        // The first listener does nothing, and the second falls back to the authentication dialog.
        BiometricHelpers.INSTANCE.showSheet(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAdvanceNotAllowed();
            }
        });

    }
}
