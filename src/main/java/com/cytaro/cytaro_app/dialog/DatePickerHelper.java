/*
 * Opens the platform date picker dialog with optional earliest and latest dates and reports the
 * chosen day to a listener as a year-month-day string. The day the picker opens on is chosen from
 * those bounds. The bounds are then applied to the picker before it is shown.
 */
package com.cytaro.cytaro_app.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.Calendar;

public class DatePickerHelper {
    public static void showDatePicker(Context context, Calendar minDate, Calendar maxDate, boolean showCurrent, final DatePickListenerAdapter listener) {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // The picker reports months from zero, so one is added before padding: a picked
                // month value of 2 is written as month 3 in the string.
                listener.onDateSelected(String.format("%s-%s-%s", new Object[]{Integer.valueOf(year), AmountFormatter.padZero(month + 1), AmountFormatter.padZero(dayOfMonth)}));
            }
        };
        // The picker opens on today unless a bound replaces it: with showCurrent the minimum date
        // is used when given, otherwise the maximum date is used when given, and a null bound
        // leaves today.
        Calendar instance = Calendar.getInstance();
        if (showCurrent) {
            if (minDate != null) {
                instance = minDate;
            }
        } else if (maxDate != null) {
            instance = maxDate;
        }
        // The month stays zero-based as DatePickerDialog expects.
        DatePickerDialog datePickerDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? new DatePickerDialog(context, android.R.style.Theme_DeviceDefault_Dialog_Alert, onDateSetListener, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)) : new DatePickerDialog(context, onDateSetListener, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        // An empty layout takes the place of the dialog's title area, so no title text appears
        // above the picker.
        datePickerDialog.setCustomTitle(new LinearLayout(context));
        // Each bound is applied only when supplied; a null bound leaves that end of the range
        // open.
        if (maxDate != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        if (minDate != null) {
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        datePickerDialog.show();
    }
}
