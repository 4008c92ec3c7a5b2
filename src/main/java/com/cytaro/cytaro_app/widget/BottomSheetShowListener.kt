/*
 * Forces a BottomSheetDialog to open fully expanded when it is shown, instead of at its default
 * collapsed height; other dialog types are ignored.
 */
package com.cytaro.cytaro_app.widget

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytaro.cytaro_app.R

/**
 * Expands the bottom sheet fully once the dialog is shown.
 */
internal object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        (d as? BottomSheetDialog)?.let {
            // The non-null assertion throws if the dialog has no view with this id, such as before
            // its content is set.
            val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
