/*
 * When shown, a BottomSheetDialog is set to STATE_EXPANDED; other dialogs are ignored.
 */
package com.cytaro.cytaro_app.widget

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytaro.cytaro_app.R

// Opens the bottom sheet fully expanded once the dialog is shown
internal object ShowListener: DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        if (di is BottomSheetDialog) {
            // design_bottom_sheet is the Material frame that carries the sheet's behavior;
            // BottomSheetBehavior.from reads it.
            val frameLayout = di.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(frameLayout).also {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
