package com.android.datetimepicker.date;

/**
 * Stand-in for the AOSP datetimepicker library's DatePickerDialog (com.android.datetimepicker.date),
 * which no registry serves. The app names only the type and its OnDateSetListener (the classes that
 * would create and show the dialog are not in the tree); the legacy SetEpgPaymentDurationActivity's
 * listeners create and show it: newInstance + show, as a dialog fragment around the platform picker.
 */
public class DatePickerDialog extends android.app.DialogFragment {
  private OnDateSetListener listener;
  private int year, month, day;

  public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
    DatePickerDialog dialog = new DatePickerDialog();
    dialog.listener = listener;
    dialog.year = year;
    dialog.month = monthOfYear;
    dialog.day = dayOfMonth;
    return dialog;
  }

  @Override
  public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
    // Shows the platform date picker, not the library's own date views.
    return new android.app.DatePickerDialog(getActivity(), (view, y, m, d) -> listener.onDateSet(this, y, m, d), year, month, day);
  }

  public interface OnDateSetListener {
    void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
  }
}
