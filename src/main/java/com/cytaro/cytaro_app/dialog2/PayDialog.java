/*
 * Builds one of many dialog or bottom sheet variants, chosen by an integer type code, and connects
 * its buttons, text fields and pickers to a DatePickListenerAdapter callback. PayDialogBuilder
 * collects the settings, and build() passes them to the constructor, which runs exactly one show
 * method. That method inflates a layout, attaches listeners and stores the result in the shared
 * dialog field. Most variants finish in showDialog, which reports each appearance and dismissal to
 * the callback as onStart and onCancel. Other variants hand their views back through onViewsBound
 * so the caller can fill or read them. The constructor only creates the dialog: the caller gets it
 * from getDialog() and shows it, and the optional auto-dismiss timer starts once the dialog
 * appears.
 */
package com.cytaro.cytaro_app.dialog2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.Calendar;
import java.util.Locale;

/**
 * Description:
 * 共用對話框
 * <p>
 * 需使用PayDialogBuilder去進行dialog組成，setType是必設值
 */
public class PayDialog {
    /**
     * Holds either the caller's context or, when AmountFormatter.useHoloDialogTheme() is true, a
     * wrapper that applies the Holo light dialog theme. Every inflater, builder and animation here
     * uses this field, so the theme choice reaches all variants.
     */
    private Context context;
    /**
     * Receives every user action. It may be null: showDialog registers its show and dismiss
     * listeners only when it is set, and several button listeners check it before calling.
     */
    private DatePickListenerAdapter callback;
    /**
     * Milliseconds after the dialog appears before it closes itself; -1, the builder default,
     * turns the timer off.
     */
    private int dismissDelay;

    /**
     * Gravity for the message text in the confirm and message variants; -1 keeps the gravity from
     * the layout.
     */
    private int gravity;

    /**
     * Controls whether the back key and outside taps close the dialog. Only showDialog applies it;
     * the slide variants always set false.
     */
    private boolean cancelable;
    /**
     * Copied from the builder; when it is false, the cash balance variant hides its input field.
     */
    private boolean editable;

    /**
     * The single dialog instance this object produces. Every show method assigns it, and getDialog
     * and the auto-dismiss timer both read it.
     */
    private Dialog dialog;

    /**
     * Receives every builder value, including ones the chosen type ignores; the type decides which
     * of title, message, items, hint and button texts are read.
     */
    protected PayDialog(final Context context, DatePickListenerAdapter callback, final int type, String title, String message, int gravity, SpannableString spannableMessage, final int dismissDelay, CharSequence[] items, boolean cancelable,boolean editable,String hintText,String secondaryButtonText,String thirdButtonText) {
        // The themed wrapper must be assigned before the switch, because every show method
        // inflates or builds with this.context.
        if (AmountFormatter.useHoloDialogTheme()) {
            this.context = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);
        } else
            this.context = context;
        this.dismissDelay = dismissDelay;
        this.callback = callback;
        this.gravity = gravity;
        this.cancelable = cancelable;
        this.editable = editable;

        // Runs exactly one show method for the type code. For example, 128 builds the
        // single-button message dialog from title, message, spannableMessage, gravity and
        // thirdButtonText, and 256 builds the list dialog from items.
        switch (type) {
            case 368:
                showBankSettingSheet(title);
                break;
            case 96:
                showSuccessSlideLeft(message);
                break;
            case 97:
                showSuccessSlideRight(message);
                break;
            case 288:
                showDatePickerDialog();
                break;
            case 384:
                showChangeNameDialog(title, message,hintText);
                break;
            case 112:
                showConfirmDialog(title, message);
                break;
            case 128:
                // In this variant, the third button text becomes the label of the only button.
                showMessageDialog(title, message, spannableMessage, gravity,thirdButtonText);
                break;
            case 256:
                showListDialog(title, items);
                break;
            case 80:
                showCashBalanceDialog(editable);
                break;
            case 528:
                showChoosePictureDialog();
                break;
            case 64:
                showTradeArgueSheet();
                break;
            case 336:
                showPaymentToolSheet();
                break;
            case 16:
                showPayPwdDialog();
                break;
            case 272:
                showIdentityPickerDialog();
                break;
            case 304:
                showConnectErrorDialog(title, message);
                break;
            case 320:
                showTradeArgueNotYesDialog(title);
                break;
            case 352:
                showLeaveGoSimpleDialog(title, message);
                break;
            case 400:
                showChangeDeviceDialog();
                break;
            case 144:
                showAccountBanDialog();
                break;
            case 32:
                showInputDialog(title, message,hintText);
                break;
            case 512:
                // secondaryButtonText labels the out button and thirdButtonText labels the retry
                // button.
                showLeaveGoDialog(title, message,secondaryButtonText,thirdButtonText);
                break;
            case 544:
                showMonthYearPickerDialog();
                break;
            case 48:
                showInputMultiTextDialog(title,message,hintText);
                break;
            case 560:
                showChooseForgotDialog();
                break;
        }
        // 顯示後經過 dismissDelay 毫秒自動關閉
        if (-1 != dismissDelay) {
            // The timer waits for the show event instead of starting at construction, so the delay
            // counts from the moment the dialog appears, however long after build() the caller
            // shows it. For example, dismissDelay 1500 closes the dialog 1.5 seconds after it
            // becomes visible.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Posting to the main looper makes the dismiss run on the UI thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Checks the field and isShowing again, because the user or the
                                // callback may have closed the dialog during the delay.
                                if (null != PayDialog.this.dialog && PayDialog.this.dialog.isShowing()) {
                                    PayDialog.this.dialog.dismiss();
                                }
                            } catch (IllegalArgumentException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, dismissDelay);
                }
            });
        }
    }


    /**
     * Wraps the sheet view in a BottomSheetDialog sized to its full content. setContentView must
     * come first: it places sheetView inside the sheet container, and that parent view carries the
     * BottomSheetBehavior that from() looks up.
     */
    private void showBottomSheet(View sheetView) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(sheetView);
        View parent = ((View) sheetView.getParent());

        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes UNSPECIFIED specs in both directions, so the measured height is the
        // content's natural height. Using it as the peek height makes the sheet open showing all
        // of its content rather than part of it.
        sheetView.measure(0, 0);
        behavior.setPeekHeight(sheetView.getMeasuredHeight());

        // The container's layout params are CoordinatorLayout params because BottomSheetDialog
        // hosts the sheet in a CoordinatorLayout. Setting them again applies the top, horizontally
        // centred gravity.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);

        // Unlike showDialog, this path applies no callback listeners and no cancelable flag to
        // sheets.
        dialog = bottomSheetDialog;
    }

    /**
     * Puts the message into the success layout and passes the view to the right-slide window
     * setup; the left variant differs only in its animation style.
     */
    private void showSuccessSlideRight(String message) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_custom_success, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_dialog_custom_success);
        textView.setText(message);

        showRightSlideDialog(view);
    }

    /**
     * Two-button confirm dialog: the no button reports onReset and the yes button reports onEnd.
     * Neither button dismisses the dialog here, so the callback decides whether to close it.
     */
    private void showConfirmDialog(String title, String message) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_message_not_yes, null);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
        // A null title hides the title view entirely instead of leaving an empty gap.
        if (null != title) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_message);
        messageTextView.setText(message);
        if (-1 != gravity) {
            messageTextView.setGravity(gravity);
        }

        Button btnNo = (Button) view.findViewById(R.id.btn_dialog_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_dialog_yes);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onReset();
                }
            }

        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onEnd();
                }
            }

        });

        showDialog(view);
    }

    /**
     * Single-button message dialog. When both are given, a plain message wins over
     * spannableString; the spannable is used only when message is null, and when both are null the
     * message view is hidden.
     */
    private void showMessageDialog(String title, String message, SpannableString spannableString, int gravity,String buttonText) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_message_yes, null);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (null != title) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_message);
        if (-1 != gravity) {
            messageTextView.setGravity(gravity);
        }
        if (null == message) {
            if (null == spannableString) {
                messageTextView.setVisibility(View.GONE);
            } else {
                messageTextView.setText(spannableString);
                // LinkMovementMethod makes clickable spans and links in the text respond to taps;
                // without it, spans are drawn but ignore touches.
                messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            messageTextView.setText(message);
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Button btnYes = (Button) view.findViewById(R.id.btn_dialog_yes);
        // A null buttonText keeps the label from the layout.
        if(buttonText!=null){
            btnYes.setText(buttonText);
        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onEnd();
                }
            }
        });

        showDialog(view);
    }

    /**
     * Multi-line input variant. It follows the same flow as showInputDialog but inflates the
     * dialog_input_multi_text layout.
     */
    private void showInputMultiTextDialog(String title, String message, String hint){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_input_multi_text, null);
        if (title != null) {
            TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
        if (message != null) {
            TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_message);
            messageTextView.setText(message);
        }

        final EditText pwdEditText = (EditText) view.findViewById(R.id.edit_dialog_pwd);
        // The hint is optional; without one, the field keeps whatever hint the layout gives it.
        if (hint != null && pwdEditText != null) {
            pwdEditText.setHint(hint);
        }
        Button btn = (Button) view.findViewById(R.id.btn_dialog_change_name);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored. Non-empty text goes to onDateSelected and the field is
                // cleared for the next entry. For example, typing "abc" and pressing the button
                // sends "abc" and leaves the field blank, so pressing again does nothing.
                if (!TextUtils.equals("", pwdEditText.getText().toString())) {
                    callback.onDateSelected(pwdEditText.getText().toString());
                    pwdEditText.setText("");
                }
            }
        });
        showDialog(view);

    }

    /**
     * Two-button variant whose labels can be replaced; the out button reports onReset and the
     * retry button reports onEnd.
     */
    private void showLeaveGoDialog(String title, String message,String outButtonText,String retryButtonText) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_leave_go, null);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (null != title) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_message);
        if (null != message) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        Button btnOut = (Button) view.findViewById(R.id.btn_dialog_out);
        Button btnRetry = (Button) view.findViewById(R.id.btn_dialog_retry);

        if(outButtonText!=null){
            btnOut.setText(outButtonText);
        }
        if(retryButtonText!=null){
            btnRetry.setText(retryButtonText);
        }

        btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onReset();
                }
            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onEnd();
                }
            }
        });

        showDialog(view);
    }

    /**
     * Item list built with AlertDialog's own item support; the tapped position (0 for the first
     * item) goes to onIndexSelected. It does not go through showDialog, so cancelable, onStart and
     * onCancel are not applied here.
     */
    private void showListDialog(String title, CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (null != title) {
            builder.setTitle(title);
        }
        // By platform default, a builder item list closes the dialog after a tap, so no explicit
        // dismiss is needed.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != callback) {
                    callback.onIndexSelected(which);
                }
            }
        });
        dialog = builder.create();
    }

    /**
     * Amount entry dialog: cancel reports onReset, and confirm passes the field's text to
     * onDateSelected and then clears the field. This type requires a callback.
     */
    private void showCashBalanceDialog(boolean editable) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_cash_balance, null);
        final EditText editText = (EditText) view.findViewById(R.id.edit_text);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReset();
            }
        });

        Button confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        // When editable is false, the field is hidden but confirm still sends its current text,
        // which is empty unless something has set it.
        if(!editable){
            editText.setVisibility(View.GONE);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDateSelected(editText.getText().toString());
                editText.setText("");
            }
        });

        showDialog(view);
    }

    /**
     * Two-choice dialog that reports index 0 for the left button and 1 for the right button
     * through onIndexSelected; it requires a callback.
     */
    private void showChooseForgotDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_choose_forgot, null);

        Button btnLeft = (Button) view.findViewById(R.id.btn_left);
        Button btnRight = (Button) view.findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onIndexSelected(0);
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onIndexSelected(1);
            }
        });
        showDialog(view);
    }

    /**
     * Shared final step for layout-based dialogs: wraps the view in an AlertDialog with the
     * cancelable setting and stores it in dialog without showing it.
     */
    private void showDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view);
        builder.setCancelable(cancelable);
        dialog = builder.create();

        // With a callback set, every dismissal reports onCancel, whether it comes from the
        // callback's own handling, the back key, an outside tap or the auto-dismiss timer. Each
        // appearance reports onStart.
        if (null != callback) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    callback.onCancel();
                }
            });
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    callback.onStart();
                }
            });
        }
    }

    private void showSuccessSlideLeft(String message) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_custom_success, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_dialog_custom_success);
        textView.setText(message);

        showLeftSlideDialog(view);
    }

    /**
     * Connection error dialog with out and retry buttons: out reports onReset and retry reports
     * onEnd. A null title or message hides that view.
     */
    private void showConnectErrorDialog(String title, String message) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_connect_error, null);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (null != title) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_message);
        if (null != message) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        Button btnOut = (Button) view.findViewById(R.id.btn_dialog_out);
        Button btnRetry = (Button) view.findViewById(R.id.btn_dialog_retry);

        btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onReset();
                }
            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onEnd();
                }
            }
        });

        showDialog(view);
    }

    /**
     * Name change input. It follows the same rule as the other input variants: non-empty text goes
     * to onDateSelected and the field is cleared.
     */
    private void showChangeNameDialog(String title, String message, String hint) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_change_name, null);
        if (title != null) {
            TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
        if (message != null) {
            TextView messageTextView = (TextView) view.findViewById(R.id.tv_message);
            messageTextView.setText(message);
            messageTextView.setVisibility(View.VISIBLE);
        }

        final EditText changeNameEditText = (EditText) view.findViewById(R.id.edit_result);
        if (hint != null && changeNameEditText != null) {
            changeNameEditText.setHint(hint);
        }
        Button btn = (Button) view.findViewById(R.id.btn_confirm);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.equals("", changeNameEditText.getText().toString())) {
                    callback.onDateSelected(changeNameEditText.getText().toString());
                    changeNameEditText.setText("");
                }
            }
        });
        showDialog(view);
    }

    /**
     * Picture source choice: the choose button reports index 0 and the take button reports index
     * 1; it requires a callback.
     */
    private void showChoosePictureDialog() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_choose_a_picture, null);
        Button btnPicture = (Button) view.findViewById(R.id.btn_dialog_choose_picture);
        Button btnTake = (Button) view.findViewById(R.id.btn_dialog_take_picture);
        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onIndexSelected(0);
            }
        });
        btnTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onIndexSelected(1);
            }
        });

        showDialog(view);
    }

    /**
     * Window setup for the success message: a transparent background so only the layout's own
     * drawing shows, the left slide animation style, and no closing by back key or outside tap.
     */
    private void showLeftSlideDialog(View view) {

        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        // getWindow() is available right after create(), so the background and animation are in
        // place before the first show and apply to it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeft;
        dialog.setCancelable(false);

        // This variant reports only dismissal; it registers no onStart.
        if (null != callback) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    callback.onCancel();
                }
            });
        }

    }

    /**
     * Dispute form dialog: the reason, email and phone fields go to the callback in that order, so
     * the callback can read them when yes reports onEnd; no reports onReset.
     */
    private void showTradeArgueNotYesDialog(String title) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_trade_argue_not_yes, null);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (null != title) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        EditText editReason = (EditText) view.findViewById(R.id.edit_reason);
        EditText editEmail = (EditText) view.findViewById(R.id.edit_email);
        EditText editPhone = (EditText) view.findViewById(R.id.edit_phone);

        // This call does not check for null, so a callback must be set for this type.
        callback.onViewsBound(new View[]{editReason, editEmail, editPhone});

        Button btnNo = (Button) view.findViewById(R.id.btn_dialog_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_dialog_yes);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onReset();
                }
            }

        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onEnd();
                }
            }

        });
        showDialog(view);
    }

    /**
     * Uses the same layout and button mapping as showLeaveGoDialog but always keeps the layout's
     * own button labels.
     */
    private void showLeaveGoSimpleDialog(String title, String message) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_leave_go, null);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (null != title) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_message);
        if (null != message) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        Button btnOut = (Button) view.findViewById(R.id.btn_dialog_out);
        Button btnRetry = (Button) view.findViewById(R.id.btn_dialog_retry);

        btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onReset();
                }
            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onEnd();
                }
            }
        });

        showDialog(view);
    }

    /**
     * Single-line input: empty text is ignored, otherwise the text goes to onDateSelected and the
     * field is cleared. The dialog stays open, leaving closing to the callback.
     */
    private void showInputDialog(String title, String message, String hint) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_input, null);
        if (title != null) {
            TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
        if (message != null) {
            TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_message);
            messageTextView.setText(message);
        }

        final EditText pwdEditText = (EditText) view.findViewById(R.id.edit_dialog_pwd);
        if (hint != null && pwdEditText != null) {
            pwdEditText.setHint(hint);
        }
        Button btn = (Button) view.findViewById(R.id.btn_dialog_change_name);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.equals("", pwdEditText.getText().toString())) {
                    callback.onDateSelected(pwdEditText.getText().toString());
                    pwdEditText.setText("");
                }
            }
        });
        showDialog(view);
    }

    /**
     * Device change dialog: the result field goes to onViewsBound before the dialog is built, so
     * the caller can reach it. Confirm reports onEnd and cancel reports onReset; this type
     * requires a callback.
     */
    private void showChangeDeviceDialog() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_login_change_device, null);
        EditText editText = (EditText) view.findViewById(R.id.edit_dialog_result);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onEnd();
            }
        });
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReset();
            }
        });
        callback.onViewsBound(new View[]{editText});
        showDialog(view);
    }

    /**
     * Same window setup as showLeftSlideDialog, but with the right slide animation style.
     */
    private void showRightSlideDialog(View view) {

        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationRight;
        dialog.setCancelable(false);

        if (null != callback) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    callback.onCancel();
                }
            });
        }
    }

    /**
     * Bank list sheet: prepares a vertical RecyclerView and hands it to onViewsBound so the caller
     * supplies the adapter and data. This type requires a callback.
     */
    private void showBankSettingSheet(String title) {
        View sheetView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_bank_setting, null);
        RecyclerView rv = (RecyclerView) sheetView.findViewById(R.id.rv_banks);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that adapter content changes do not change its own
        // size, so updates can skip a full relayout.
        rv.setHasFixedSize(true);

        TextView tvTitle = (TextView) sheetView.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        callback.onViewsBound(new View[]{rv});
        showBottomSheet(sheetView);
    }

    /**
     * Payment password entry with no confirm button: a text watcher submits through onDateSelected
     * as soon as the sixth character arrives.
     */
    private void showPayPwdDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_input_pay_pwd, null);

        final EditText pwdEditText = (EditText) view.findViewById(R.id.edit_dialog_pwd);
        pwdEditText.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 輸入滿 6 碼即送出並清空
                if (s.length() == 6) {
                    // Clearing the field resets its length to zero, so the next six keystrokes
                    // form the next attempt. For example, typing six digits fires the callback
                    // once, on the sixth digit.
                    pwdEditText.setText("");
                    callback.onDateSelected(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hands the field to the callback so it can reach the field after the dialog is built.
        if (null != callback) {
            callback.onViewsBound(new View[]{pwdEditText});
        }

        showDialog(view);
        // Must run after showDialog, because getDialog() returns the field that showDialog has
        // just assigned. The transparent window background leaves only the layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Year, month and day wheels with the year shown as Gregorian minus 1911. The link reports
     * onEnd, and the three pickers go to onViewsBound so the caller can read the values.
     */
    private void showIdentityPickerDialog() {
        // Every wheel value is displayed through AmountFormatter.formatPickerNumber rather than as
        // its plain number.
        NumberPicker.Formatter formatter = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return AmountFormatter.formatPickerNumber(value);
            }
        };
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_identity_picker, null);
        final NumberPicker yearPicker = (NumberPicker) view.findViewById(R.id.np_dialog_identity_year);
        final NumberPicker monthPicker = (NumberPicker) view.findViewById(R.id.np_dialog_identity_month);
        final NumberPicker dayPicker = (NumberPicker) view.findViewById(R.id.np_dialog_identity_day);

        // 年份以民國年表示
        Calendar calendar = Calendar.getInstance(Locale.TAIWAN);
        // The year wheel runs from 94 up to the current year's offset value and starts at the top.
        // For example, a current Gregorian year Y appears as Y minus 1911.
        yearPicker.setMaxValue(calendar.get(Calendar.YEAR) - 1911);
        yearPicker.setMinValue(94);
        yearPicker.setValue(calendar.get(Calendar.YEAR) - 1911);
        // FOCUS_BLOCK_DESCENDANTS stops the picker's inner text field from taking focus, so values
        // cannot be typed and no keyboard opens; the wheels change only by scrolling.
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The day wheel starts with a maximum of 31 whatever the month, and is narrowed only after
        // a year or month change.
        dayPicker.setMaxValue(31);
        dayPicker.setMinValue(1);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        yearPicker.setFormatter(formatter);
        monthPicker.setFormatter(formatter);
        dayPicker.setFormatter(formatter);

        TextView tvChangeDevice = (TextView) view.findViewById(R.id.btn_dialog_change_device);
        tvChangeDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onEnd();
            }
        });

        // Converts the shown year back to Gregorian before asking for the month length.
        // NumberPicker clamps its value when the maximum drops, so day 31 becomes 30 after
        // switching to month 4.
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int maxDay = getMaxDayOfMonth(yearPicker.getValue() + 1911, monthPicker.getValue());
                dayPicker.setMaxValue(maxDay);
            }
        });

        // Same recalculation on month changes. For example, month 2 in a non-leap year caps the
        // day wheel at 28.
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int maxDay = getMaxDayOfMonth(yearPicker.getValue() + 1911, monthPicker.getValue());
                dayPicker.setMaxValue(maxDay);
            }
        });

        callback.onViewsBound(new View[]{yearPicker, monthPicker, dayPicker});
        showDialog(view);
    }

    /**
     * Year and month wheels covering the current Gregorian year through 15 years later. Each wheel
     * change reports onDateChanged with 1 for the year wheel or 2 for the month wheel, plus the
     * old and new values.
     */
    private void showMonthYearPickerDialog() {
        NumberPicker.Formatter formatter = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return AmountFormatter.formatPickerNumber(value);
            }
        };
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_month_year_picker, null);
        final NumberPicker yearPicker = (NumberPicker) view.findViewById(R.id.np_dialog_year);
        final NumberPicker monthPicker = (NumberPicker) view.findViewById(R.id.np_dialog_month);

        Calendar calendar = Calendar.getInstance(Locale.TAIWAN);
        yearPicker.setMaxValue(calendar.get(Calendar.YEAR) + 15);
        yearPicker.setMinValue(calendar.get(Calendar.YEAR));
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                callback.onDateChanged(1, oldVal, newVal);
            }
        });
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                callback.onDateChanged(2, oldVal, newVal);
            }
        });
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        yearPicker.setFormatter(formatter);
        monthPicker.setFormatter(formatter);

        // The confirm view uses the btn_dialog_change_device id. Tapping it reports onEnd, and the
        // wheels passed through onViewsBound let the caller read the chosen values.
        TextView tvChangeDevice = (TextView) view.findViewById(R.id.btn_dialog_change_device);
        tvChangeDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onEnd();
            }
        });
        callback.onViewsBound(yearPicker, monthPicker);

        showDialog(view);
    }

    /**
     * Platform date picker that starts on today. The chosen date goes unchanged to
     * callback.onDateSet, where monthOfYear is zero-based like Calendar.MONTH.
     */
    private void showDatePickerDialog() {

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                callback.onDateSet(view, year, monthOfYear, dayOfMonth);
            }
        };
        DatePickerDialog datePickerDialog;
        // From Lollipop MR1 on, the device default alert theme is passed explicitly; earlier
        // versions use the context's theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_DeviceDefault_Dialog_Alert, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog = new DatePickerDialog(context, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        // An empty LinearLayout used as the custom title replaces the default title area with an
        // empty view.
        datePickerDialog.setCustomTitle(new LinearLayout(context));

        // 最大可選日期為今天往前 20 年
        calendar.set(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The calendar is reused after the dialog has read its starting values, so moving it back
        // 20 years to midnight changes only the maximum. If today is day D of month M in year Y,
        // dates up to D, M, Y minus 20 at 00:00 are allowed.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        dialog = datePickerDialog;
    }

    /**
     * Account ban notice: yes reports onEnd and no reports onReset, each checking for a callback
     * first.
     */
    private void showAccountBanDialog() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_login_account_ban, null);

        Button btnOk = (Button) view.findViewById(R.id.btn_dialog_yes);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onEnd();
                }
            }
        });

        Button btnNo = (Button) view.findViewById(R.id.btn_dialog_no);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onReset();
                }
            }
        });

        showDialog(view);
    }

    /**
     * Dispute reason sheet: the list, the reason area and the five reason buttons go to
     * onViewsBound in a fixed order that the caller must match. This type requires a callback.
     */
    private void showTradeArgueSheet() {
        View sheetView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_trade_argue, null);

        // The slide-in animation gets a bounce interpolator and a 500 ms duration that overrides
        // the resource's own. It starts on the view before the view is attached and plays when the
        // sheet is first drawn.
        Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
        slideIn.setInterpolator(context, android.R.anim.bounce_interpolator);
        slideIn.setDuration(500);
        sheetView.startAnimation(slideIn);

        RecyclerView rv = (RecyclerView) sheetView.findViewById(R.id.rv_trade_argue);
        LinearLayout layoutArgueReason = (LinearLayout) sheetView.findViewById(R.id.layout_argue_reason);

        Button btnProductDefect = (Button) sheetView.findViewById(R.id.btn_product_defect);
        Button btnNotArrivedYet = (Button) sheetView.findViewById(R.id.btn_not_arrived_yet);
        Button btnProductFormatError = (Button) sheetView.findViewById(R.id.btn_product_format_error);
        Button btnProductDemandError = (Button) sheetView.findViewById(R.id.btn_product_demand_error);
        Button btnOther = (Button) sheetView.findViewById(R.id.btn_other);

        callback.onViewsBound(rv, layoutArgueReason, btnNotArrivedYet, btnProductDefect, btnProductFormatError, btnProductDemandError, btnOther);
        showBottomSheet(sheetView);
    }

    /**
     * Payment tool sheet: the receive row reports index 0 and the deposit row reports index 1
     * through onIndexSelected. Both rows and the two balance texts go to onViewsBound so the
     * caller can fill in the amounts.
     */
    private void showPaymentToolSheet() {
        View sheetView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_payment_tool, null);

        Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
        slideIn.setInterpolator(context, android.R.anim.bounce_interpolator);
        slideIn.setDuration(500);
        sheetView.startAnimation(slideIn);

        LinearLayout llReceive = (LinearLayout) sheetView.findViewById(R.id.ll_receive);
        LinearLayout llDeposit = (LinearLayout) sheetView.findViewById(R.id.ll_deposit);
        llReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onIndexSelected(0);
            }
        });

        llDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onIndexSelected(1);
            }
        });

        TextView tvRecBalance = (TextView) sheetView.findViewById(R.id.tv_rec_balance);
        TextView tvDpsBalance = (TextView) sheetView.findViewById(R.id.tv_dps_balance);

        callback.onViewsBound(llReceive, llDeposit, tvRecBalance, tvDpsBalance);

        showBottomSheet(sheetView);
    }

    /**
     * Number of days in a month, for a Gregorian year and a 1-based month: February gives 28 or 29
     * depending on AmountFormatter.isLeapYear, April, June, September and November give 30, and
     * every other value gives 31, including months outside 1 to 12.
     */
    public int getMaxDayOfMonth(int year, int month) {
        boolean isLeapYear = AmountFormatter.isLeapYear(year);

        if (month == 2) {
            return isLeapYear ? 29 : 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        } else {
            return 31;
        }
    }

    /**
     * Returns the dialog the constructor built; the caller must call show() on it for it to
     * appear.
     */
    public Dialog getDialog() {
        return dialog;
    }


    /**
     * Fluent builder: each setter returns this so calls can be chained, and build() creates a
     * PayDialog from whatever has been set.
     */
    public static class PayDialogBuilder {
        private Context context;
        private DatePickListenerAdapter callback;
        private String title;
        private String message;
        private SpannableString spannableMessage;
        private int dismissDelay;
        private int gravity;
        private CharSequence[] items;
        private boolean cancelable;
        private int type;
        private boolean editable;
        private String hintText;
        private String secondaryButtonText;
        private String thirdButtonText;

        /**
         * Defaults: no callback, title or message; no auto-dismiss and no gravity override (both
         * -1); cancelable and editable are true. type is not assigned here, so it stays 0, which
         * matches no case in the constructor's switch.
         */
        public PayDialogBuilder(Context context) {
            this.context = context;

            this.callback = null;
            this.title = null;
            this.message = null;
            this.dismissDelay = -1;
            this.gravity = -1;
            this.items = null;
            this.cancelable = true;
            this.editable = true;
        }

        /**
         * Value is in milliseconds; -1 leaves auto-dismiss off.
         */
        public PayDialogBuilder setDismissDelay(int dismissDelay) {
            this.dismissDelay = dismissDelay;
            return this;
        }

        /**
         * Null is accepted, but several types call the callback without checking, so those types
         * need one.
         */
        public PayDialogBuilder setCallback(DatePickListenerAdapter callback) {
            this.callback = callback;
            return this;
        }

        public PayDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Applied only to dialogs that finish through showDialog.
         */
        public PayDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Used only by the list type; an item's position in this array is the index passed to
         * onIndexSelected.
         */
        public PayDialogBuilder setItems(CharSequence[] items) {
            this.items = items;
            return this;
        }

        /**
         * Each call creates a new PayDialog and a new dialog from the current settings.
         */
        public PayDialog build() {
            return new PayDialog(context, callback, type, title, message, gravity, spannableMessage, dismissDelay, items, cancelable,editable,hintText,secondaryButtonText,thirdButtonText);
        }

        /**
         * The code set here decides which show method the constructor runs.
         */
        public PayDialogBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public PayDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }


    }
}
