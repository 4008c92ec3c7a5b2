package com.cytaro.cytaro_app.widget

import android.view.View
import android.widget.Button
import com.cytaro.cytaro_app.ViewIds

internal class ConfirmClickListener(
    private val params: BOQDoubleCheckDialog.Params,
    private val rootView: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The listener always receives the confirm button from rootView rather than the clicked
        // view v. Nothing happens when no listener was set.
        params.listener?.onClick(rootView.findViewById<Button>(ViewIds.Id.btn_confirm))
    }
}
