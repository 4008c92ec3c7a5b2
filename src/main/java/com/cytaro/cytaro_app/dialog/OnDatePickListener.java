/*
 * Package-private interface that adds nothing to the platform date-set callback it extends.
 */
package com.cytaro.cytaro_app.dialog;

import android.app.DatePickerDialog;

interface OnDatePickListener extends DatePickerDialog.OnDateSetListener {

}
