/*
 * Collects a user's birth date and the issue date, place and type of an identity document through
 * chained pick-list dialogs, then hands every field as text to the injected presenter. Picking a
 * year builds and shows the month list, and picking a month builds and shows the day list, so each
 * later dialog exists only after the earlier choice and its range depends on that choice. The
 * presenter is attached only between onResume and onPause. Through the view methods it can mark or
 * clear error backgrounds per row and supply the place and type lists that fill their dialogs.
 */
package com.cytaro.cytaro_app.verify.identity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.Navigator;

import java.util.Calendar;
import java.util.Locale;

public class VerifyIdentityActivity extends BaseActivity2 implements VerifyIdentityContract.VerifyIdentityView {

    /**
     * Package-private so the same-package injector can assign it; onCreate and both day dialogs
     * call it, so it must be set before they run.
     */
    VerifyIdentityContract.VerifyIdentityPresenter presenter;
    /**
     * Built only when the presenter calls showIdPlaceDialog or showIdTypeDialog; until then these
     * stay null and taps on those rows do nothing.
     */
    private Dialog idPlaceDialog;
    private Dialog idTypeDialog;
    /**
     * Filled from string-array resources by the view binding during ButterKnife.bind.
     */
    @BindArray(R.array.identity_place)
    String[] mIdPlaceArray;
    @BindArray(R.array.identity_type)
    String[] mIdTypeArray;
    @BindArray(R.array.identity_place_code)
    String[] mIdPlaceCodeArray;

    /**
     * Each month and day dialog stays null until the preceding year or month is picked, and the
     * row click handlers treat null as "choose the earlier part first"; only the two year dialogs
     * are built up front.
     */
    private Dialog birthYearDialog, birthMonthDialog, birthDateDialog,
            idYearDialog, idMonthDialog, idDateDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_birth_year)
    TextView tvBirthYear;
    @BindView(R.id.layout_year)
    LinearLayout layoutYear;
    @BindView(R.id.tv_birth_month)
    TextView tvBirthMonth;
    @BindView(R.id.layout_month)
    LinearLayout layoutMonth;
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;

    @BindView(R.id.tv_identity_year)
    TextView tvIdentityYear;
    @BindView(R.id.layout_id_year)
    LinearLayout layoutIdYear;
    @BindView(R.id.tv_identity_month)
    TextView tvIdentityMonth;
    @BindView(R.id.layout_id_month)
    LinearLayout layoutIdMonth;
    @BindView(R.id.tv_identity_date)
    TextView tvIdentityDate;
    @BindView(R.id.layout_id_date)
    LinearLayout layoutIdDate;
    @BindView(R.id.tv_identity_place)
    TextView tvIdentityPlace;
    @BindView(R.id.layout_id_place)
    LinearLayout layoutIdPlace;
    @BindView(R.id.tv_identity_type)
    TextView tvIdentityType;
    @BindView(R.id.layout_id_type)
    LinearLayout layoutIdType;
    @BindView(R.id.chk_has_photo)
    CheckBox chkHasPhoto;

    /**
     * Holds the last toast so a new message cancels it instead of queuing behind it.
     */
    private Toast toast2;

    /**
     * Offers 100 years counting down from the year twenty years before now; e.g. if that shifted
     * year is Y, the entries are Y, Y-1, ... Y-99, so no later birth year can be picked.
     */
    private void buildBirthYearDialog() {
        Calendar calendar = Calendar.getInstance(Locale.TAIWAN);
        calendar.add(Calendar.YEAR, -20);
        int year = calendar.get(Calendar.YEAR);
        final CharSequence[] items = new CharSequence[100];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(year - i);
        }
        birthYearDialog = new AlertDialog.Builder(this)
                .setTitle("選擇年份")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvBirthYear.setText(String.valueOf(items[which]));
                        // A new year invalidates any earlier month and day, so both are blanked
                        // before the month list is rebuilt for this year.
                        tvBirthMonth.setText("");
                        tvBirthDate.setText("");
                        // Index 0 is the newest year, the only one whose months must be capped at
                        // the cut-off.
                        buildBirthMonthDialog(which == 0);
                        birthMonthDialog.show();
                    }
                }).create();
    }

    /**
     * Lists months 1..12, or for the newest year only up to the month of the twenty-years-back
     * calendar; e.g. if that calendar's MONTH is 3, the items are 1..4.
     */
    private void buildBirthMonthDialog(boolean currentYear) {
        Calendar calendar = Calendar.getInstance(Locale.TAIWAN);
        calendar.add(Calendar.YEAR, -20);
        int month = 12;
        if (currentYear)
            month = calendar.get(Calendar.MONTH) + 1;
        final CharSequence[] items = new CharSequence[month];
        for (int i = 1; i <= items.length; i++) {
            items[i - 1] = String.valueOf(i);
        }
        birthMonthDialog = new AlertDialog.Builder(this)
                .setTitle("選擇月份")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text must be set before buildBirthDateDialog runs, because it parses
                        // the year and month back out of these TextViews.
                        tvBirthMonth.setText(String.valueOf(items[which]));
                        tvBirthDate.setText("");
                        // The last entry of a capped year is the cut-off month itself, so its days
                        // must be capped too; in an uncapped year picking December passes true
                        // here, but isCurrentYear is false, so nothing is capped.
                        buildBirthDateDialog(currentYear, which == (items.length - 1));
                        birthDateDialog.show();
                    }
                }).create();
    }

    /**
     * Asks the presenter for the length of the chosen month, then in the cut-off month shortens
     * the list to today's day number; e.g. on the 15th the cut-off month offers 1..15.
     */
    private void buildBirthDateDialog(boolean isCurrentYear, boolean isLastMonth) {
        Calendar calendar = Calendar.getInstance(Locale.TAIWAN);
        int year = Integer.parseInt(tvBirthYear.getText().toString());
        int month = Integer.parseInt(tvBirthMonth.getText().toString());
        // Calendar months are zero-based
        calendar.set(year, month - 1, calendar.get(Calendar.DAY_OF_MONTH));
        int daysInMonth = presenter.getDaysInMonth(year, month);
        if (isLastMonth && isCurrentYear) {
            // The set call above copied today's day of month into the calendar, so this reads that
            // day back.
            daysInMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }
        final CharSequence[] items = new CharSequence[daysInMonth];
        for (int i = 1; i <= items.length; i++) {
            items[i - 1] = String.valueOf(i);
        }
        birthDateDialog = new AlertDialog.Builder(this)
                .setTitle("選擇日期")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvBirthDate.setText(String.valueOf(items[which]));
                    }
                }).create();
    }

    /**
     * Offers ID issue years from 94 up to the current year in the numbering named by the comment;
     * e.g. if mYear is 100, diffYears is 7 and the entries are 94..100.
     */
    private void buildIdYearDialog() {
        int mYear = Calendar.getInstance().get(Calendar.YEAR) - 1911; //民國
        int diffYears = mYear - 94 + 1; //從民國94年起
        final CharSequence[] items = new CharSequence[diffYears];
        for (int i = 0; i < diffYears; i++) {
            items[i] = String.valueOf(94 + i);
        }
        idYearDialog = new AlertDialog.Builder(this)
                .setTitle("選擇年份(民國)")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvIdentityYear.setText(String.valueOf(items[which]));
                        // As in the birth path, a new year blanks the month and day before the
                        // month list is rebuilt.
                        tvIdentityMonth.setText("");
                        tvIdentityDate.setText("");
                        buildIdMonthDialog();
                        idMonthDialog.show();
                    }
                }).create();
    }

    /**
     * Unlike the birth path, always offers all twelve months whatever year was chosen.
     */
    private void buildIdMonthDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -20);
        final CharSequence[] items = new CharSequence[12];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(i + 1);
        }
        idMonthDialog = new AlertDialog.Builder(this)
                .setTitle("選擇月份")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvIdentityMonth.setText(String.valueOf(items[which]));
                        tvIdentityDate.setText("");
                        buildIdDateDialog();
                        idDateDialog.show();
                    }
                }).create();
    }

    private void buildIdDateDialog() {
        // Adds back the offset subtracted in buildIdYearDialog, so getDaysInMonth receives the
        // same kind of year the birth path passes.
        int year = Integer.parseInt(tvIdentityYear.getText().toString()) + 1911;
        int month = Integer.parseInt(tvIdentityMonth.getText().toString());
        int daysInMonth = presenter.getDaysInMonth(year, month);
        final CharSequence[] items = new CharSequence[daysInMonth];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(i + 1);
        }
        idDateDialog = new AlertDialog.Builder(this)
                .setTitle("選擇日期")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvIdentityDate.setText(String.valueOf(items[which]));
                    }
                }).create();
    }

    /**
     * Injection runs before super.onCreate so the presenter is set before anything below uses it,
     * and ButterKnife.bind follows setContentView so the ids resolve against the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_member);
        ButterKnife.bind(this);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // State is restored only when the activity is being recreated.
        if (savedInstanceState != null) presenter.restoreState(savedInstanceState);

        buildBirthYearDialog();
        buildIdYearDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching on every resume and detaching in onPause means the presenter holds this view
        // only while it is in the foreground.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
        // Sets the slide-right transition for leaving, as the counterpart of the slide-left one
        // set in onCreate.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @OnClick(R.id.layout_year)
    public void onLayoutYearClicked() {
        if (birthYearDialog != null) birthYearDialog.show();
    }

    @OnClick(R.id.layout_month)
    public void onLayoutMonthClicked() {
        // A null month dialog means no birth year has been picked yet, so a toast asks for the
        // year first.
        if (birthMonthDialog != null)
            birthMonthDialog.show();
        else
            showToast4("請先選擇年。");
    }

    @OnClick(R.id.layout_date)
    public void onLayoutDateClicked() {
        if (birthDateDialog != null)
            birthDateDialog.show();
        else
            showToast4("請先選擇月。");
    }

    @OnClick(R.id.layout_id_month)
    public void onLayoutIdMonthClicked() {
        // Same guard for the ID rows: without a picked year there is no month list.
        if (idMonthDialog != null)
            idMonthDialog.show();
        else
            showToast4("請先選擇年。");
    }

    @OnClick(R.id.layout_id_date)
    public void onLayoutIdDateClicked() {
        // A null day dialog means no ID month has been picked yet, so a toast asks for the month
        // first.
        if (idDateDialog != null)
            idDateDialog.show();
        else
            showToast4("請先選擇月。");
    }

    @OnClick(R.id.layout_id_year)
    public void onLayoutIdYearClicked() {
        if (idYearDialog != null) idYearDialog.show();
    }

    @OnClick(R.id.layout_id_place)
    public void onLayoutIdPlaceClicked() {
        // Does nothing until the presenter has supplied the list through showIdPlaceDialog.
        if (idPlaceDialog != null) idPlaceDialog.show();
    }

    @OnClick(R.id.layout_id_type)
    public void onLayoutIdTypeClicked() {
        if (idTypeDialog != null) idTypeDialog.show();
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // Passes raw text, so fields never picked, or blanked by a later year or month change,
        // arrive as empty strings alongside the photo checkbox state.
        presenter.submitIdentity(tvBirthYear.getText().toString(), tvBirthMonth.getText().toString(), tvBirthDate.getText().toString(),
                tvIdentityYear.getText().toString(), tvIdentityMonth.getText().toString(), tvIdentityDate.getText().toString(),
                tvIdentityPlace.getText().toString(), tvIdentityType.getText().toString(), chkHasPhoto.isChecked());
    }

    @Override
    public void onVerifySuccess() {
        // Reports RESULT_OK to the launching screen, then closes this one.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showReloginDialog() {
        // Not cancelable, so the only way out is the button, which sends the user to login through
        // Navigator.
        new MessageDialog.Builder(this)
                .setMessage("請重新登入。")
                .setCancelable(false)
                .setPositiveButton("好!", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.ActivityLocker.goToLogin(VerifyIdentityActivity.this);
                    }
                }).build().show();
    }

    /**
     * Only builds and stores the dialog, which appears when the place row is tapped; a choice
     * writes the place name itself into the TextView, and that name is what submitIdentity later
     * receives.
     */
    @Override
    public void showIdPlaceDialog(String[] places) {
        idPlaceDialog = new AlertDialog.Builder(this)
                .setItems(places, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvIdentityPlace.setText(places[which]);
                    }
                }).create();
    }

    @Override
    public void showIdTypeDialog(String[] types) {
        // Same as the place dialog: the chosen type text is what gets submitted.
        idTypeDialog = new AlertDialog.Builder(this)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvIdentityType.setText(types[which]);
                    }
                }).create();
    }

    /**
     * Gives the base activity the presenter as StatefulCallbacks, the same object onCreate
     * restores state into.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    public void showToast4(String message) {
        // Cancels the previous toast so rapid taps show only the newest message.
        if (toast2 != null) toast2.cancel();
        toast2 = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast2.show();
    }

    /**
     * Each set/clear pair swaps a row's background between the error and the normal rounded shape;
     * neither keeps state, so repeated calls are harmless.
     */
    @Override
    public void setBirthYearError() {
        layoutYear.setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }

    @Override
    public void clearBirthYearError() {
        layoutYear.setBackgroundResource(R.drawable.shape_corner_8dp_grey);
    }

    @Override
    public void setBirthMonthError() {
        layoutMonth.setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }

    @Override
    public void clearBirthMonthError() {
        layoutMonth.setBackgroundResource(R.drawable.shape_corner_8dp_grey);
    }

    @Override
    public void setBirthDateError() {
        layoutDate.setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }

    @Override
    public void clearBirthDateError() {
        layoutDate.setBackgroundResource(R.drawable.shape_corner_8dp_grey);
    }

    /**
     * ID rows use the same two drawables as the birth rows.
     */
    @Override
    public void setIdYearError() {
        layoutIdYear.setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }

    @Override
    public void clearIdYearError() {
        layoutIdYear.setBackgroundResource(R.drawable.shape_corner_8dp_grey);
    }

    @Override
    public void setIdMonthError() {
        layoutIdMonth.setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }

    @Override
    public void clearIdMonthError() {
        layoutIdMonth.setBackgroundResource(R.drawable.shape_corner_8dp_grey);
    }

    @Override
    public void setIdDateError() {
        layoutIdDate.setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }

    @Override
    public void clearIdDateError() {
        layoutIdDate.setBackgroundResource(R.drawable.shape_corner_8dp_grey);
    }

    @Override
    public void setIdPlaceError() {
        layoutIdPlace.setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }

    @Override
    public void clearIdPlaceError() {
        layoutIdPlace.setBackgroundResource(R.drawable.shape_corner_8dp_grey);
    }

    @Override
    public void setIdTypeError() {
        layoutIdType.setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }

    @Override
    public void clearIdTypeError() {
        layoutIdType.setBackgroundResource(R.drawable.shape_corner_8dp_grey);
    }
}
