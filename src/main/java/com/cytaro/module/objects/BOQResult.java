/*
 * Groups one BOQMerchantInfo, one BOQTradeInfo, one BOQTradePayRlt, four strings (formUrl,
 * formMerchantId, postData, pos) and one BOQToStoreApp into a single Parcelable result.
 * Marshalling nests the child objects with writeParcelable and reads them back with
 * readParcelable, so each child class needs its own CREATOR and parcel code. Both sequences run
 * three children, then four strings, then the last child, and any change must be made on both
 * sides.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BOQResult implements Parcelable {
    @NotNull
    private final BOQMerchantInfo merchantInfo;

    @NotNull
    private final BOQTradeInfo tradeInfo;

    @NotNull
    private final BOQTradePayRlt tradePayRlt;

    @NotNull
    private final String formUrl;

    @NotNull
    private final String formMerchantId;

    @NotNull
    private final String postData;

    @NotNull
    private final String pos;

    @NotNull
    private final BOQToStoreApp toStoreApp;

    /**
     * Each child is read with its own class's loader so readParcelable can resolve the class name
     * stored in the parcel and call that class's CREATOR. The cast then fixes the type; a parcel
     * holding a different class at that position fails with ClassCastException.
     */
    public BOQResult(@NotNull Parcel parcel) {
        super();
        Parcelable merchantInfoParcel = parcel.readParcelable(BOQMerchantInfo.class.getClassLoader());
        merchantInfo = (BOQMerchantInfo)merchantInfoParcel;
        Parcelable tradeInfoParcel = parcel.readParcelable(BOQTradeInfo.class.getClassLoader());
        tradeInfo = (BOQTradeInfo)tradeInfoParcel;
        Parcelable tradePayRltParcel = parcel.readParcelable(BOQTradePayRlt.class.getClassLoader());
        tradePayRlt = (BOQTradePayRlt)tradePayRltParcel;
        formUrl = parcel.readString();
        formMerchantId = parcel.readString();
        postData = parcel.readString();
        pos = parcel.readString();
        Parcelable toStoreAppParcel = parcel.readParcelable(BOQToStoreApp.class.getClassLoader());
        toStoreApp = (BOQToStoreApp)toStoreAppParcel;
    }

    /**
     * Stores the eight references as given. The nested objects are shared with the caller, not
     * copied.
     */
    public BOQResult(@NotNull BOQMerchantInfo mBOQMerchantInfo, @NotNull BOQTradeInfo mBOQTradeInfo, @NotNull BOQTradePayRlt boqTradePayRlt, @NotNull String formURL, @NotNull String formMerchantId, @NotNull String postData, @NotNull String pos, @NotNull BOQToStoreApp mBOQToStoreApp) {
        super();
        this.merchantInfo = mBOQMerchantInfo;
        this.tradeInfo = mBOQTradeInfo;
        this.tradePayRlt = boqTradePayRlt;
        this.formUrl = formURL;
        this.formMerchantId = formMerchantId;
        this.postData = postData;
        this.pos = pos;
        this.toStoreApp = mBOQToStoreApp;
    }

    @NotNull
    public final BOQMerchantInfo getMerchantInfo() {
        return this.merchantInfo;
    }

    @NotNull
    public final BOQTradeInfo getTradeInfo() {
        return this.tradeInfo;
    }

    @NotNull
    public final BOQTradePayRlt getTradePayRlt() {
        return this.tradePayRlt;
    }

    @NotNull
    public final String getFormUrl() {
        return this.formUrl;
    }

    @NotNull
    public final String getFormMerchantId() {
        return this.formMerchantId;
    }

    @NotNull
    public final String getPostData() {
        return this.postData;
    }

    @NotNull
    public final String getPos() {
        return this.pos;
    }

    @NotNull
    public final BOQToStoreApp getToStoreApp() {
        return this.toStoreApp;
    }

    /**
     * Same reference, or all eight fields equal. Nested objects are compared through their own
     * equals, which for BOQMerchantInfo means all nine of its strings.
     */
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof BOQResult) {
                BOQResult other = (BOQResult)o;
                if (Intrinsics.areEqual(this.merchantInfo, other.merchantInfo) && Intrinsics.areEqual(this.tradeInfo, other.tradeInfo) && Intrinsics.areEqual(this.tradePayRlt, other.tradePayRlt) && Intrinsics.areEqual(this.formUrl, other.formUrl) && Intrinsics.areEqual(this.formMerchantId, other.formMerchantId) && Intrinsics.areEqual(this.postData, other.postData) && Intrinsics.areEqual(this.pos, other.pos) && Intrinsics.areEqual(this.toStoreApp, other.toStoreApp)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same 31-multiplier fold as the child classes, one step per field, with null
     * counting as 0. Child hashes feed in as plain ints, so a merchantInfo hash m ends up as
     * m*31^7 when every other field hashes to 0.
     */
    public int hashCode() {
        BOQMerchantInfo merchant = this.merchantInfo;
        int result = (merchant != null ? merchant.hashCode() : 0) * 31;
        BOQTradeInfo trade = this.tradeInfo;
        result = (result + (trade != null ? trade.hashCode() : 0)) * 31;
        BOQTradePayRlt payRlt = this.tradePayRlt;
        result = (result + (payRlt != null ? payRlt.hashCode() : 0)) * 31;
        String text = this.formUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.formMerchantId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.postData;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.pos;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        BOQToStoreApp storeApp = this.toStoreApp;
        return result + (storeApp != null ? storeApp.hashCode() : 0);
    }

    /**
     * Labels use the constructor parameter names (mBOQMerchantInfo, formURL, boqTradePayRlt,
     * mBOQToStoreApp) rather than the field names. Each nested object is printed through its own
     * toString.
     */
    @NotNull
    public String toString() {
        return "BOQResult(mBOQMerchantInfo=" + this.merchantInfo + ", mBOQTradeInfo=" + this.tradeInfo + ", boqTradePayRlt=" + this.tradePayRlt + ", formURL=" + this.formUrl + ", formMerchantId=" + this.formMerchantId + ", postData=" + this.postData + ", pos=" + this.pos + ", mBOQToStoreApp=" + this.toStoreApp + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each child's class name before its contents, which lets the Parcel
     * constructor find the right CREATOR. flags is passed on to the children, while the four
     * strings need none.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeParcelable(this.merchantInfo, flags);
        parcel.writeParcelable(this.tradeInfo, flags);
        parcel.writeParcelable(this.tradePayRlt, flags);
        parcel.writeString(this.formUrl);
        parcel.writeString(this.formMerchantId);
        parcel.writeString(this.postData);
        parcel.writeString(this.pos);
        parcel.writeParcelable(this.toStoreApp, flags);
    }

    /**
     * Exposed under the exact name CREATOR so the platform, and the readParcelable calls of any
     * enclosing parcel, can rebuild a BOQResult.
     */
    public static final BOQResult.ResultCreator CREATOR = new BOQResult.ResultCreator(null);

    /**
     * Bridges the raw Creator interface to the typed parseParcel and createArray. The Parcel
     * constructor does the actual reading.
     */
    public static final class ResultCreator implements Creator {
        @NotNull
        public Object createFromParcel(@NotNull Parcel parcel) {
            return this.parseParcel(parcel);
        }

        @NotNull
        public BOQResult parseParcel(@NotNull Parcel parcel) {
            return new BOQResult(parcel);
        }

        @NotNull
        public Object[] newArray(int size) {
            return (Object[])this.createArray(size);
        }

        @NotNull
        public BOQResult[] createArray(int size) {
            return new BOQResult[size];
        }

        private ResultCreator() {
        }

        public ResultCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
