/*
 * Holds nine payment-related objects and lists for one merchant and makes them Parcelable, so an
 * instance can be written to and rebuilt from a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because a Parcel is read back strictly in sequence.
 * CREATOR is what Android uses to rebuild an instance, and it delegates to that constructor.
 * equals, hashCode and toString all cover the same nine fields, including the two private ones.
 */
package com.cytaro.module.objects

import android.os.Parcel
import android.os.Parcelable

class BOQMerchant : Parcelable {
    val mBOQMerchantInfo: BOQMerchantInfo
    val mBOQTradeInfo: BOQTradeInfo
    val mBOQPaymentInfo: BOQPaymentInfo
    val mPaymentFeeInfo: BOQPaymentInfo
    val mPaymentConfirm: BOQPaymentInfo
    val vaccList: ArrayList<String>
    val instBankList: ArrayList<ArrayList<String>>
    private val redBankList: ArrayList<String>
    private val mBOQToStoreApp: BOQToStoreApp

    constructor(
            mBOQMerchantInfo: BOQMerchantInfo,
            mBOQTradeInfo: BOQTradeInfo,
            mBOQPaymentInfo: BOQPaymentInfo,
            mPaymentFeeInfo: BOQPaymentInfo,
            mPaymentConfirm: BOQPaymentInfo,
            vaccList: ArrayList<String>,
            instBankList: ArrayList<ArrayList<String>>,
            redBankList: ArrayList<String>,
            mBOQToStoreApp: BOQToStoreApp
    ) {
        this.mBOQMerchantInfo = mBOQMerchantInfo
        this.mBOQTradeInfo = mBOQTradeInfo
        this.mBOQPaymentInfo = mBOQPaymentInfo
        this.mPaymentFeeInfo = mPaymentFeeInfo
        this.mPaymentConfirm = mPaymentConfirm
        this.vaccList = vaccList
        this.instBankList = instBankList
        this.redBankList = redBankList
        this.mBOQToStoreApp = mBOQToStoreApp
    }

    /**
     * Reads in the exact order writeToParcel writes: five Parcelables, three lists, then the last
     * Parcelable; reordering either side shifts every later field. readArrayList returns an
     * untyped list, so the casts are unchecked, and instBankList is read with ArrayList's class
     * loader because its elements are themselves lists.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<BOQMerchantInfo>(BOQMerchantInfo::class.java.classLoader),
            parcel.readParcelable<BOQTradeInfo>(BOQTradeInfo::class.java.classLoader),
            parcel.readParcelable<BOQPaymentInfo>(BOQPaymentInfo::class.java.classLoader),
            parcel.readParcelable<BOQPaymentInfo>(BOQPaymentInfo::class.java.classLoader),
            parcel.readParcelable<BOQPaymentInfo>(BOQPaymentInfo::class.java.classLoader),
            parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>,
            parcel.readArrayList(ArrayList::class.java.classLoader) as ArrayList<ArrayList<String>>,
            parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>,
            parcel.readParcelable<BOQToStoreApp>(BOQToStoreApp::class.java.classLoader)
    ) {
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal when all nine fields are equal; lists compare element by element, so
     * two separately built merchants with the same data match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BOQMerchant) return false

        if (mBOQMerchantInfo != other.mBOQMerchantInfo) return false
        if (mBOQTradeInfo != other.mBOQTradeInfo) return false
        if (mBOQPaymentInfo != other.mBOQPaymentInfo) return false
        if (mPaymentFeeInfo != other.mPaymentFeeInfo) return false
        if (mPaymentConfirm != other.mPaymentConfirm) return false
        if (vaccList != other.vaccList) return false
        if (instBankList != other.instBankList) return false
        if (redBankList != other.redBankList) return false
        if (mBOQToStoreApp != other.mBOQToStoreApp) return false

        return true
    }

    /**
     * Combines the nine field hashes with the multiply-by-31 step over the same fields as equals,
     * so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = mBOQMerchantInfo.hashCode()
        result = 31 * result + mBOQTradeInfo.hashCode()
        result = 31 * result + mBOQPaymentInfo.hashCode()
        result = 31 * result + mPaymentFeeInfo.hashCode()
        result = 31 * result + mPaymentConfirm.hashCode()
        result = 31 * result + vaccList.hashCode()
        result = 31 * result + instBankList.hashCode()
        result = 31 * result + redBankList.hashCode()
        result = 31 * result + mBOQToStoreApp.hashCode()
        return result
    }

    override fun toString(): String {
        return "BOQMerchant(" +
                "mBOQMerchantInfo=$mBOQMerchantInfo, " +
                "mBOQTradeInfo=$mBOQTradeInfo, " +
                "mBOQPaymentInfo=$mBOQPaymentInfo, " +
                "mPaymentFeeInfo=$mPaymentFeeInfo, " +
                "mPaymentConfirm=$mPaymentConfirm, " +
                "vaccList=$vaccList, " +
                "instBankList=$instBankList, " +
                "redBankList=$redBankList, " +
                "mBOQToStoreApp=$mBOQToStoreApp" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mBOQMerchantInfo, flags)
        parcel.writeParcelable(mBOQTradeInfo, flags)
        parcel.writeParcelable(mBOQPaymentInfo, flags)
        parcel.writeParcelable(mPaymentFeeInfo, flags)
        parcel.writeParcelable(mPaymentConfirm, flags)
        // writeList stores each element together with its type, which the readArrayList calls in
        // the constructor rely on to rebuild the lists.
        parcel.writeList(vaccList as List<Any?>)
        parcel.writeList(instBankList as List<Any?>)
        parcel.writeList(redBankList as List<Any?>)
        parcel.writeParcelable(mBOQToStoreApp, flags)
    }

    /**
     * Android looks up a static CREATOR field when unparcelling; naming the companion CREATOR
     * provides that field.
     */
    companion object CREATOR : Parcelable.Creator<BOQMerchant> {
        override fun createFromParcel(parcel: Parcel): BOQMerchant {
            return BOQMerchant(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<BOQMerchant?> {
            return arrayOfNulls(size)
        }
    }

}
