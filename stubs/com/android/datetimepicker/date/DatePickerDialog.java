package com.android.datetimepicker.date;

/**
 * Stand-in for the AOSP datetimepicker library's DatePickerDialog (com.android.datetimepicker.date),
 * which no registry serves. The app names only the type and its OnDateSetListener (the classes that
 * would create and show the dialog are not in the tree), so that is all there is.
 */
public class DatePickerDialog {
  public interface OnDateSetListener {
    void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
  }
}
