package com.cytaro.cytaro_app;

import android.view.View;

import com.android.datetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.util.Calendar;

/** Tapping the dates picks the start date, then the end date (StartDateSetListener goes on to it). */
class DurationClickListener implements View.OnClickListener {
    private final SetEpgPaymentDurationActivity activity;

    DurationClickListener(SetEpgPaymentDurationActivity activity) {
        this.activity = activity;
    }

    /** The picker for a yyyy-MM-dd date, starting on that date. */
    static DatePickerDialog picker(SetEpgPaymentDurationActivity activity, DatePickerDialog.OnDateSetListener listener, String date) {
        Calendar day = Calendar.getInstance();
        try {
            // If the text doesn't parse, the picker opens on today, since day still holds the
            // current time.
            day.setTime(activity.dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based (January is 0); EndDateSetListener passes the picked month
        // straight back to Calendar.set.
        return DatePickerDialog.newInstance(listener, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        activity.startDatePicker = picker(activity, activity.startDateSetListener, activity.startDate);
        activity.startDatePicker.show(activity.getFragmentManager(), "START_DATE");
    }
}
