/*
 * Shows a payment summary in a bottom sheet (shop name, amount, transfer date and payment type),
 * with a cancel button and a confirm button. Builder fills a Params object, and build places it in
 * the fragment arguments. onCreate reads it back into the params field, and onCreateView binds it
 * to the layout. onCreateDialog attaches BottomSheetShowListener so the sheet opens expanded. The
 * click listener is left out of the parcel, so a fragment restored from its arguments gets Params
 * with a null listener.
 */
package com.cytaro.cytaro_app.widget

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cytaro.cytaro_app.R

/**
 * Callers make instances through Builder, which passes the values in the arguments bundle so they
 * survive the fragment being recreated.
 */
class O2ODoubleCheckDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreate, which runs before onCreateView, so the view binding sees the value read
     * from the arguments.
     */
    private var params: Params? = null

    companion object {
        /**
         * Only creates the fragment and stores its arguments; the caller still has to show it.
         */
        private fun showInstance(params: Params): O2ODoubleCheckDialog {
            val dialog = O2ODoubleCheckDialog()
            val bundle = Bundle()
            bundle.putParcelable("PARAMS", params)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * The cast assumes the superclass returns a BottomSheetDialog; if it did not, the cast would
     * throw.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
        it.setOnShowListener(BottomSheetShowListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_o2o_double_check, container, false)
        // Falls back to an empty Params so ConfirmClickListener always gets a non-null object; the
        // text fields below read the nullable field directly.
        val params = params ?: Params()
        root.findViewById<TextView>(R.id.tv_merchant_name).text = this.params?.shopName
        // Adds the currency prefix, so amt "150" displays as "NT$150".
        root.findViewById<TextView>(R.id.tv_item_total_amt).text = "NT$${this.params?.amt}"
        root.findViewById<TextView>(R.id.tv_transfer_date).text = this.params?.transferDate
        root.findViewById<TextView>(R.id.tv_payment_type).text = this.params?.payType
        root.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
        root.findViewById<Button>(R.id.btn_confirm).setOnClickListener(ConfirmClickListener(params, root))
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give a default Params, with null names and empty amount and type
        // strings.
        params = arguments?.getParcelable("PARAMS") ?: Params()
    }

    data class Params(
            var shopName: String? = null,
            var transferDate: String? = null,
            var amt: String = "",
            var payType: String = "",
            var listener: View.OnClickListener? = null
    ): Parcelable {

        /**
         * Reads the four strings in the same order writeToParcel writes them; the listener falls
         * back to its null default.
         */
        constructor(source: Parcel): this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun describeContents() = 0

        // The listener is not written to the parcel
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(shopName)
            writeString(transferDate)
            writeString(amt)
            writeString(payType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = object : Parcelable.Creator<Params> {
                override fun createFromParcel(source: Parcel): Params = Params(source)
                override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
            }
        }
    }

    class Builder {
        private val params = Params()

        /**
         * Each setter returns the same Builder so calls can be chained before build.
         */
        fun setShopName(shopName: String?) = this.apply {
            params.shopName = shopName
        }

        fun setTransferDate(transferDate: String?) = this.apply {
            params.transferDate = transferDate
        }

        fun setAmt(amt: String) = this.apply {
            params.amt = amt
        }

        fun setPayType(type: String) = this.apply {
            params.payType = type
        }

        fun setListener(listener: View.OnClickListener?) = this.apply {
            params.listener = listener
        }

        /**
         * Passes this Builder's single Params instance, so setters called after build still change
         * the dialog's data.
         */
        fun build() = O2ODoubleCheckDialog.showInstance(params)
    }
}
