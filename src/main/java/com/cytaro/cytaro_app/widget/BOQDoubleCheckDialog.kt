/*
 * Shows a bottom sheet that sums up a BOQ payment: merchant, item, amount, tax, total, pay type,
 * seller, buyer and transfer details. Builder fills one Params, and createDialog puts it in the
 * fragment's arguments under "PARAMS". onCreate reads it back into the params field, and
 * onCreateView then fills the layout from it. Cancel dismisses the sheet. Confirm goes through
 * ConfirmClickListener to the Params listener, and ShowListener expands the sheet each time it is
 * shown.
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
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cytaro.module.objects.BOQMerchant
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.library.ScreenMetrics

/**
 * Bottom sheet that shows a payment summary before the user confirms. Instances should come from
 * Builder, which stores every value in the arguments bundle.
 */
class BOQDoubleCheckDialog : BottomSheetDialogFragment() {

    /**
     * Null until onCreate runs, which sets it from the arguments or to a default Params.
     */
    private var params: Params? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so the cast holds; ShowListener
        // makes the sheet open fully expanded.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ShowListener)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_boq_double_check, container, false)
        // This local shadows the field and falls back to defaults on null; only the confirm
        // listener uses it, while the text fields read the field through this@.
        val params = params ?: Params()
        val screenSize = ScreenMetrics.getScreenSize(activity)

        view.findViewById<NestedScrollView>(R.id.scroll_view).apply {
            val layoutParams = layoutParams.apply {
                // Half the screen height by integer division: 1920 gives 960, and 1921 also gives
                // 960.
                height = 1 * (screenSize.height / 2)
            }
            setLayoutParams(layoutParams)
        }

        view.findViewById<TextView>(R.id.tv_merchant_name).apply {
            text = this@BOQDoubleCheckDialog.params?.items?.mBOQMerchantInfo?.merName
        }

        view.findViewById<TextView>(R.id.tv_item_name).apply {
            text = this@BOQDoubleCheckDialog.params?.items?.mBOQTradeInfo?.orderDesc
        }

        view.findViewById<TextView>(R.id.tv_item_amt).apply {
            // The item amount is shown formatted, after an "NT$" prefix.
            text = "NT$" + AmountFormatter.format(this@BOQDoubleCheckDialog.params?.items?.mBOQTradeInfo?.orderAmt)
        }

        // A tax of "0" or "" hides the tax row
        if (this@BOQDoubleCheckDialog.params?.tax == "0" || this@BOQDoubleCheckDialog.params?.tax == "") {
            view.findViewById<TextView>(R.id.tv_item_tax).apply {
                visibility = View.GONE
            }
            view.findViewById<TextView>(R.id.item_tax).apply {
                visibility = View.GONE
            }
            // The divider under the tax row is hidden with it, so no empty separator is left.
            view.findViewById<View>(R.id.line9).visibility = View.GONE
        } else {
            // Any other tax, such as "5" or "00", shows the row; tax is a non-null String, so only
            // "0" and "" hide it.
            view.findViewById<TextView>(R.id.tv_item_tax).apply {
                text = "NT$" + AmountFormatter.format(this@BOQDoubleCheckDialog.params?.tax)
            }
        }

        view.findViewById<TextView>(R.id.tv_item_total_amt).apply {
            // Total is orderAmt plus tax, both parsed as Int, with an empty tax read as 0:
            // orderAmt "100" and tax "5" give 105. A null orderAmt throws at !!, and a non-integer
            // string throws in toInt.
            text = "NT$" + AmountFormatter.format((this@BOQDoubleCheckDialog.params?.items?.mBOQTradeInfo?.orderAmt?.toInt()!! + this@BOQDoubleCheckDialog.params?.tax?.ifEmpty { "0" }?.toInt()!!).toString())
        }

        view.findViewById<TextView>(R.id.tv_pay_type).apply {
            text = this@BOQDoubleCheckDialog.params?.payType
        }

        view.findViewById<TextView>(R.id.tv_seller_name).apply {
            text = this@BOQDoubleCheckDialog.params?.items?.mBOQMerchantInfo?.merMemName
        }

        view.findViewById<TextView>(R.id.tv_seller_account).apply {
            // The account code is appended after the "帳號" label.
            text = "帳號" + this@BOQDoubleCheckDialog.params?.items?.mBOQMerchantInfo?.memAccCode
        }

        view.findViewById<TextView>(R.id.tv_buyer_name).apply {
            text = this@BOQDoubleCheckDialog.params?.mUserData?.name
        }

        view.findViewById<TextView>(R.id.tv_buyer_account).apply {
            text = "帳號" + this@BOQDoubleCheckDialog.params?.mUserData?.accCode
        }

        view.findViewById<TextView>(R.id.tv_transfer_time).apply {
            // merExportDay is followed by "天".
            text = this@BOQDoubleCheckDialog.params?.items?.mBOQMerchantInfo?.merExportDay + "天"
        }

        view.findViewById<TextView>(R.id.tv_transfer_date).apply {
            text = this@BOQDoubleCheckDialog.params?.items?.mBOQTradeInfo?.expireDate
        }

        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }

        // Gets the local params; the listener is looked up only when the button is tapped.
        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener(ConfirmClickListener(params, view))
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one createDialog writes, and missing arguments give a default
        // Params.
        params = arguments?.getParcelable("PARAMS") ?: Params()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the dialog's inputs; it is Parcelable so it can travel in the fragment arguments.
     */
    data class Params(
        var items: BOQMerchant? = null,
        var mUserData: UserData? = null,
        var tax: String = "",
        var payType: String = "",
        var listener: View.OnClickListener? = null
    ) : Parcelable {
        /**
         * Reads in the same order that writeToParcel writes: items, user data, tax, payType. The
         * listener is not read, so it stays null here, and the user-data value is cast to a
         * non-null UserData.
         */
        constructor(source: Parcel) : this(
            source.readParcelable(BOQMerchant::class.java.classLoader),
            source.readValue(UserData::class.java.classLoader) as UserData,
            source.readString()!!,
            source.readString()!!
        ) {
        }

        /**
         * Only four fields are written; the listener is left out.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(items, 0)
            dest.writeValue(mUserData)
            dest.writeString(tax)
            dest.writeString(payType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable needs a CREATOR to rebuild Params from a parcel, and this companion fills
         * that role.
         */
        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(source: Parcel): Params {
                return Params(source)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Each with-method sets one field on a single shared Params and returns this for chaining;
     * build passes that same instance on.
     */
    class Builder {
        private val params = Params()

        fun withListener(listener: View.OnClickListener?): Builder {
            params.also {
                it.listener = listener
            }
            return this
        }

        fun withMerchant(merchant: BOQMerchant?): Builder {
            params.also {
                it.items = merchant
            }
            return this
        }

        fun withUserData(userData: UserData?): Builder {
            params.also {
                it.mUserData = userData
            }
            return this
        }

        fun withTax(tax: String): Builder {
            params.also {
                it.tax = tax
            }
            return this
        }

        fun withPayType(payType: String): Builder {
            params.also {
                it.payType = payType
            }
            return this
        }

        /**
         * Unset fields keep their Params defaults: null objects and empty strings.
         */
        fun build(): BOQDoubleCheckDialog {
            return createDialog(params)
        }
    }

    companion object {

        private fun createDialog(params: Params): BOQDoubleCheckDialog {
            // The instance is created through the no-argument constructor, and its arguments carry the
            // parameters through fragment recreation.
            val fragment = BOQDoubleCheckDialog()

            Bundle().also {
                // Same key that onCreate reads.
                it.putParcelable("PARAMS", params)
                fragment.arguments = it
            }

            return fragment
        }
    }
}
