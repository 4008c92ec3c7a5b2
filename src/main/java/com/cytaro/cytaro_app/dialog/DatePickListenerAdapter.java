/*
 * Gives empty bodies for every date-pick callback, so a subclass overrides only the ones it needs;
 * DatePickerHelper calls only onDateSelected on it, passing the chosen day.
 */
package com.cytaro.cytaro_app.dialog;

import android.view.View;
import android.widget.DatePicker;

public abstract class DatePickListenerAdapter implements OnDatePickListener {

    public void onStart() {

    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }

    public void onDateSelected(String date) {

    }

    public void onDateChanged(int monthNumber, int day, int year) {

    }

    public void onIndexSelected(int index) {

    }

    public void onViewsBound(View... views) {

    }

    public void onCancel() {

    }

    public void onReset() {

    }

    public void onEnd() {

    }
}
