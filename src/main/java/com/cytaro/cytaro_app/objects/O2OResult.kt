package com.cytaro.cytaro_app.objects

import android.os.Parcel
import android.os.Parcelable

/** An offline-to-online payment result pushed by the server, passed to O2OResultActivity in a Bundle. */
class O2OResult() : Parcelable {
    var status = ""
    var message = ""
    var tradeRltKind = ""
    var merId = ""
    var merName = ""
    var merEName = ""
    var buyerName = ""
    var buyerEName = ""
    var sellerName = ""
    var sellerEName = ""
    var p2gTradeNo = ""
    var merTradeNo = ""
    var orderAmt = ""
    var tradeAmt = ""
    var itemDesc = ""
    var paymentType = ""
    var requestTime = ""
    var payTime = ""
    var exportDay = ""

    /**
     * Read-only aliases of message, tradeRltKind and merName.
     */
    val errorMessage get() = message
    val tradeType get() = tradeRltKind
    val merchantName get() = merName

    /**
     * Writing and reading both walk this list, so its order is the parcel layout. Add or reorder
     * fields only here.
     */
    private val fields
        get() = listOf(::status, ::message, ::tradeRltKind, ::merId, ::merName, ::merEName, ::buyerName, ::buyerEName,
            ::sellerName, ::sellerEName, ::p2gTradeNo, ::merTradeNo, ::orderAmt, ::tradeAmt, ::itemDesc, ::paymentType,
            ::requestTime, ::payTime, ::exportDay)

    private constructor(parcel: Parcel) : this() {
        // A null string reads back as empty, so no field is ever null.
        fields.forEach { it.set(parcel.readString() ?: "") }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = fields.forEach { dest.writeString(it.get()) }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<O2OResult> {
            override fun createFromParcel(parcel: Parcel) = O2OResult(parcel)
            override fun newArray(size: Int) = arrayOfNulls<O2OResult>(size)
        }
    }
}
