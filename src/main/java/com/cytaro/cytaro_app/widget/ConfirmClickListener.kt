/*
 * Forwards a confirm tap to the listener kept in a dialog's Params. It fetches that listener
 * through a lambda on every click.
 */
package com.cytaro.cytaro_app.widget

import android.view.View
import android.widget.Button
import com.cytaro.cytaro_app.R

internal class ConfirmClickListener(
    private val listener: () -> View.OnClickListener?,
    private val rootView: View
) : View.OnClickListener {
    /**
     * The lambda reads params.listener when it runs, so a listener set later is still used.
     */
    constructor(params: BOQDoubleCheckDialog.Params, rootView: View) : this({ params.listener }, rootView)

    // The O2O dialog's Params can lose their listener through the parcel.
    constructor(params: O2ODoubleCheckDialog.Params, rootView: View) : this({ params.listener }, rootView)

    override fun onClick(v: View?) {
        // The confirm button is passed instead of v; a null listener makes the tap do nothing.
        listener()?.onClick(rootView.findViewById<Button>(R.id.btn_confirm))
    }
}
