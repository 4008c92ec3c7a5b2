/*
 * Shows the card entry screen: four segmented fields for the number, a month/year picker dialog,
 * and a warning dialog chosen by the presenter. onResume attaches the presenter, which sets the
 * identity and shows one warning, and then builds the card input and picker; onPause detaches it.
 * Confirm passes the number and the padded month and year to the presenter, but only after a date
 * has been picked. The presenter answers by calling openCheckPage. An OK result from the check
 * page, or the toolbar close button, ends this screen with RESULT_OK.
 */
package com.cytaro.cytaro_app.paytax.input_card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.login.credit_card.AutoAdvanceTextWatcher;
import com.cytaro.cytaro_app.login.credit_card.SegmentedCardInput;
import com.cytaro.cytaro_app.paytax.check.PaytaxCheckActivity;

public class PaytaxInputCardActivity extends BaseActivity3
        implements AutoAdvanceTextWatcher.OnSegmentFilledListener,
        PaytaxInputCardContract.InputCardView
{
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.edit_card_num_1)
    EditText editCardNum1;
    @BindView(R.id.edit_card_num_2)
    EditText editCardNum2;
    @BindView(R.id.edit_card_num_3)
    EditText editCardNum3;
    @BindView(R.id.edit_card_num_4)
    EditText editCardNum4;
    @BindView(R.id.tv_month_year)
    TextView tvMonthYear;

    /**
     * Set through PaytaxInputCardInjector rather than a view binding; onResume and onPause call it
     * without a null check, so it must be set before them.
     */
    PaytaxInputCardContract.InputCardPresenter presenter;

    /**
     * Filled by the picker dialog's onViewsBound callback and null until then, which is why
     * confirm checks both pickers.
     */
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    private SegmentedCardInput cardNumberInput;
    /**
     * Turns true only in the picker's onEnd, so confirm never submits a date the user has not
     * picked.
     */
    private boolean dateSelected;

    private Dialog pickerDialog;
    /**
     * Holds whichever warning the presenter last chose; the warning link shows it again.
     */
    private Dialog warningDialog;

    private void setupCardInput() {
        // Groups the four bound fields into one number with four-character segments; confirm reads
        // the whole number through getCardNumber.
        cardNumberInput = new SegmentedCardInput(this, editCardNum1, editCardNum2, editCardNum3, editCardNum4);
        cardNumberInput.setSegmentLength(4);

        pickerDialog = new PayDialog.PayDialogBuilder(this)
                .setType(544)
                .setCallback(new DatePickListenerAdapter() {
                    @Override public void onViewsBound(View... views) {
                        // Relies on the dialog passing the year picker first and the month picker
                        // second.
                        yearPicker = (NumberPicker) views[0];
                        monthPicker = (NumberPicker) views[1];
                    }

                    @Override public void onEnd() {
                        super.onEnd();
                        pickerDialog.dismiss();
                        // Shows the picked values as month/year, each formatted through
                        // padTwoDigits.
                        tvMonthYear.setText(String.format("%s/%s",
                                AmountFormatter.padTwoDigits(monthPicker.getValue()),
                                AmountFormatter.padTwoDigits(yearPicker.getValue())));
                        dateSelected = true;
                    }

                }).build().getDialog();
    }

    // Implementation of AutoAdvanceTextWatcher.OnSegmentFilledListener.
    @Override public void onSegmentFilled() {
        // Opens the date picker as soon as the card number input reports its segments filled, if
        // setupCardInput has already built it.
        if (pickerDialog != null) {
            pickerDialog.show();
        }
    }

    @Override
    public void openCheckPage(Bundle data) {
        Intent i = new Intent(this, PaytaxCheckActivity.class);
        i.putExtras(data);
        // 819 is the request code that onActivityResult matches to close this screen after the
        // check page.
        startActivityForResult(i, 819);
    }

    @Override
    public void setIdentity(String identity) {
        if (tvIdentity != null) {
            tvIdentity.setText(identity);
        }
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the check page closes this screen and passes OK up to its caller;
        // any other result leaves the user here to edit the card.
        if (819 == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @OnClick({R.id.tv_month_year, R.id.tv_warning, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_month_year:
                if (pickerDialog == null) return;
                pickerDialog.show();
                break;

            case R.id.tv_warning:
                if (warningDialog == null) return;
                warningDialog.show();
                break;

            case R.id.btn_confirm:
                // Ignores the tap until both pickers are bound and a date has been picked.
                if (monthPicker == null || yearPicker == null || !dateSelected) return;
                presenter.submitCard(cardNumberInput.getCardNumber(),
                        AmountFormatter.padTwoDigits(monthPicker.getValue()),
                        AmountFormatter.padTwoDigits(yearPicker.getValue()));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paytax_input_card);
        ButterKnife.bind(this);

        // Entry animation; onPause applies the reverse pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        setupHideKeyboard(findViewById(R.id.rootView), this);
        setupToolbar("信用卡資料", R.drawable.ic_close_white_24dp, new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Closing from the toolbar also reports RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
            }
        });

        dateSelected = false;
    }

    @Override
    protected void onPause() {
        // Detaches before super.onPause, so a lookup reply that arrives while paused finds a null
        // view and skips navigating.
        presenter.detachView();
        super.onPause();

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Attaching calls setIdentity and shows a warning at once, so the views bound in onCreate
        // must already exist.
        presenter.attachView(this);

        // Runs on every resume, so the card input and picker dialog are created anew each time.
        setupCardInput();
    }

    @Override public void showComplexWarning() {
        // Avoids showing a dialog on an activity that is finishing.
        if (isFinishing()) return;

        // Not cancelable, so the user has to tap the positive button to close it.
        warningDialog = new MessageDialog.Builder(this).setCancelable(false)
                .setTitle("注意事項")
                .setGravity(Gravity.START)
                .setMessage(getString(R.string.paytax_input_card_warning_2))
                .setPositiveButton("我已經了解", null)
                .build();
        warningDialog.show();
    }

    @Override public void showSimpleWarning() {
        if (isFinishing()) return;

        warningDialog = new MessageDialog.Builder(this).setCancelable(false)
                .setTitle("注意事項")
                .setGravity(Gravity.START)
                .setMessage(getString(R.string.paytax_input_card_warning_1))
                .setPositiveButton("我已經了解", null)
                .build();
        warningDialog.show();
    }
}
