/*
 * Holds seven read-only payment strings (creditOnce, creditInst, creditRed, vacc, cvs, p2gEacc,
 * accLink) and moves them through an Android Parcel. The Parcel constructor and writeToParcel must
 * agree on one field order. PaymentInfoCreator, exposed as CREATOR, is how the platform rebuilds
 * an instance from that order. equals and hashCode both cover all seven fields, so equal instances
 * hash alike.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BOQPaymentInfo implements Parcelable {
    @NotNull

    private final String creditOnce;

    @NotNull
    private final String creditInst;

    @NotNull
    private final String creditRed;

    @NotNull
    // 虛擬帳號
    private final String vacc;

    @NotNull
    // 超商代碼繳費
    private final String cvs;

    @NotNull
    private final String p2gEacc;

    @NotNull
    // APP帳號連線
    private final String accLink;

    /**
     * Reads the seven strings from creditOnce to accLink, the order writeToParcel uses. A change
     * on only one side moves each later value into the wrong field.
     */
    public BOQPaymentInfo(@NotNull Parcel parcel) {
        this.creditOnce = parcel.readString();
        this.creditInst = parcel.readString();
        this.creditRed = parcel.readString();
        this.vacc = parcel.readString();
        this.cvs = parcel.readString();
        this.p2gEacc = parcel.readString();
        this.accLink = parcel.readString();
    }

    /**
     * Takes the seven values by position, in field order. There is no default-value or no-argument
     * variant, so every argument must be supplied.
     */
    public BOQPaymentInfo(@NotNull String creditOnce, @NotNull String creditInst, @NotNull String creditRed, @NotNull String vacc, @NotNull String cvs, @NotNull String p2gEacc, @NotNull String accLink) {
        this.creditOnce = creditOnce;
        this.creditInst = creditInst;
        this.creditRed = creditRed;
        this.vacc = vacc;
        this.cvs = cvs;
        this.p2gEacc = p2gEacc;
        this.accLink = accLink;
    }

    @NotNull
    public final String getCreditOnce() {
        return this.creditOnce;
    }

    @NotNull
    public final String getCreditInst() {
        return this.creditInst;
    }

    @NotNull
    public final String getCreditRed() {
        return this.creditRed;
    }

    @NotNull
    public final String getVacc() {
        return this.vacc;
    }

    @NotNull
    public final String getCvs() {
        return this.cvs;
    }

    @NotNull
    public final String getP2gEacc() {
        return this.p2gEacc;
    }

    @NotNull
    public final String getAccLink() {
        return this.accLink;
    }

    /**
     * Same reference or all seven fields equal. Intrinsics.areEqual counts two nulls as a match.
     */
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof BOQPaymentInfo) {
                BOQPaymentInfo other = (BOQPaymentInfo)o;
                if (Intrinsics.areEqual(this.creditOnce, other.creditOnce) && Intrinsics.areEqual(this.creditInst, other.creditInst) && Intrinsics.areEqual(this.creditRed, other.creditRed) && Intrinsics.areEqual(this.vacc, other.vacc) && Intrinsics.areEqual(this.cvs, other.cvs) && Intrinsics.areEqual(this.p2gEacc, other.p2gEacc) && Intrinsics.areEqual(this.accLink, other.accLink)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the seven field hashes with multiplier 31, using 0 for null and wrapping on int
     * overflow. For example, a hash h in creditOnce alone yields h*31^6, while the same hash in
     * accLink alone yields h.
     */
    public int hashCode() {
        String value = this.creditOnce;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.creditInst;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.creditRed;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.vacc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.cvs;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.p2gEacc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.accLink;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * Labels each value with an upper-case key such as CREDIT_ONCE or P2GEACC instead of the field
     * name. Log output therefore shows these keys rather than creditOnce or p2gEacc.
     */
    @NotNull
    public String toString() {
        return "BOQPaymentInfo(CREDIT_ONCE=" + this.creditOnce + ", CREDIT_INST=" + this.creditInst + ", CREDIT_RED=" + this.creditRed + ", VACC=" + this.vacc + ", CVS=" + this.cvs + ", P2GEACC=" + this.p2gEacc + ", ACCLINK=" + this.accLink + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order to mirror the Parcel constructor. flags plays no part because
     * only strings are written.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.creditOnce);
        parcel.writeString(this.creditInst);
        parcel.writeString(this.creditRed);
        parcel.writeString(this.vacc);
        parcel.writeString(this.cvs);
        parcel.writeString(this.p2gEacc);
        parcel.writeString(this.accLink);
    }

    /**
     * The platform reads this field by the exact name CREATOR to rebuild instances from a Parcel.
     */
    public static final BOQPaymentInfo.PaymentInfoCreator CREATOR = new BOQPaymentInfo.PaymentInfoCreator(null);

    /**
     * Satisfies the raw Creator interface with Object-typed methods that forward to the typed
     * parseParcel and createArray.
     */
    public static final class PaymentInfoCreator implements Creator {
        @Override
        @NotNull
        public Object createFromParcel(@NotNull Parcel parcel) {
            return this.parseParcel(parcel);
        }

        @NotNull
        public BOQPaymentInfo parseParcel(@NotNull Parcel parcel) {
            return new BOQPaymentInfo(parcel);
        }

        @Override
        @NotNull
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        @NotNull
        public BOQPaymentInfo[] createArray(int size) {
            return new BOQPaymentInfo[size];
        }

        private PaymentInfoCreator() {
        }

        public PaymentInfoCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
