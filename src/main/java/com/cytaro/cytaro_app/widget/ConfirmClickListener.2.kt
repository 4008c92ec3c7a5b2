package com.cytaro.cytaro_app.widget

import android.view.View
import android.widget.Button
import com.cytaro.cytaro_app.ViewIds

internal class ConfirmClickListener(val params: O2ODoubleCheckDialog.Params, val view: View): View.OnClickListener{
    override fun onClick(v: View?) {
        // With no listener set, for example after the listener was lost through the parcel, the
        // click does nothing.
        params.listener?.run {
            // The listener receives the confirm button found in the sheet's root view, not the
            // clicked view v.
            onClick(view.findViewById<Button>(ViewIds.Id.btn_confirm))
        }
    }
}
