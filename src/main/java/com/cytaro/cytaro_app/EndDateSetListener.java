package com.cytaro.cytaro_app;

import com.android.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/** Keeps the picked end date. */
class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final SetEpgPaymentDurationActivity activity;

    EndDateSetListener(SetEpgPaymentDurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // set() keeps the current time of day; the date format is expected to show only the date.
        day.set(year, monthOfYear, dayOfMonth);
        // Stored as text in the same format the pickers parse it back from.
        activity.endDate = activity.dateFormat.format(day.getTime());
        activity.endDateView.setText(activity.endDate);
    }
}
