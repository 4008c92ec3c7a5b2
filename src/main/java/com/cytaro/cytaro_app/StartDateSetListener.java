package com.cytaro.cytaro_app;

import com.android.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/** Keeps the picked start date, then asks for the end date. */
class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final SetEpgPaymentDurationActivity activity;

    StartDateSetListener(SetEpgPaymentDurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // set(year, month, day) keeps the current time of day. monthOfYear is 0-based as Calendar
        // expects, for example 0 for January.
        Calendar day = Calendar.getInstance();
        day.set(year, monthOfYear, dayOfMonth);
        activity.startDate = activity.dateFormat.format(day.getTime());
        activity.startDateView.setText(activity.startDate);
        // A fresh end-date picker is built and shown on every start pick.
        activity.endDatePicker = DurationClickListener.picker(activity, activity.endDateSetListener, activity.endDate);
        activity.endDatePicker.show(activity.getFragmentManager(), "END_DATE");
    }
}
