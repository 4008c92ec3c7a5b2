/*
 * Packs six strings (packageName, returnActivity, tradeInfo, tradeSha, merchantID, version) into
 * an Android Parcelable so they can travel through a Parcel and be rebuilt on the other side.
 * writeToParcel and the Parcel constructor form a pair that must keep one field order, and CREATOR
 * is the hook the platform calls to rebuild an instance. equals, hashCode and toString all work
 * over the same six fields.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppToApp implements Parcelable {
    private static final String TAG = "AppToApp";

    @NotNull
    private String packageName;
    @NotNull
    private String returnActivity;
    @NotNull
    private String tradeInfo;
    @NotNull
    private String tradeSha;
    @NotNull
    private String merchantID;
    @NotNull
    private String version;

    /**
     * Reads the six strings back in exactly the order writeToParcel wrote them. Reading them in
     * any other order would silently put each value into the wrong field.
     */
    public AppToApp(@NotNull Parcel source) {
        this.packageName = source.readString();
        this.returnActivity = source.readString();
        this.tradeInfo = source.readString();
        this.tradeSha = source.readString();
        this.merchantID = source.readString();
        this.version = source.readString();
    }


    /**
     * Stores the arguments as given. The class has no setters, so the values stay as set here.
     */
    public AppToApp(@NotNull String packageName, @NotNull String returnActivity, @NotNull String tradeInfo, @NotNull String tradeSha, @NotNull String merchantID, @NotNull String version) {
        this.packageName = packageName;
        this.returnActivity = returnActivity;
        this.tradeInfo = tradeInfo;
        this.tradeSha = tradeSha;
        this.merchantID = merchantID;
        this.version = version;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    @NotNull
    public final String getReturnActivity() {
        return this.returnActivity;
    }

    @NotNull
    public final String getTradeInfo() {
        return this.tradeInfo;
    }

    @NotNull
    public final String getTradeSha() {
        return this.tradeSha;
    }

    @NotNull
    public final String getMerchantID() {
        return this.merchantID;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    /**
     * Compares by value. The same reference is equal at once; otherwise every field must match,
     * and Intrinsics.areEqual treats two null fields as equal.
     */
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof AppToApp) {
                AppToApp other = (AppToApp)o;
                if (Intrinsics.areEqual(this.packageName, other.packageName) && Intrinsics.areEqual(this.returnActivity, other.returnActivity) && Intrinsics.areEqual(this.tradeInfo, other.tradeInfo) && Intrinsics.areEqual(this.tradeSha, other.tradeSha) && Intrinsics.areEqual(this.merchantID, other.merchantID) && Intrinsics.areEqual(this.version, other.version)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the field hashes as ((h1*31 + h2)*31 + ...)*31 + h6, with a null field counting as 0
     * and int overflow wrapping. For example, if only packageName is non-null with hash h, the
     * result is h*31^5.
     */
    public int hashCode() {
        String value = this.packageName;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.returnActivity;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.tradeInfo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.tradeSha;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.merchantID;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.version;
        return result + (value != null ? value.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "AppToApp(packageName=" + this.packageName + ", returnActivity=" + this.returnActivity + ", tradeInfo=" + this.tradeInfo + ", tradeSha=" + this.tradeSha + ", merchantID=" + this.merchantID + ", version=" + this.version + ")";
    }

    /**
     * Writes in the same field order the Parcel constructor reads. flags has no effect because
     * every field is a plain string.
     */
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeString(this.returnActivity);
        dest.writeString(this.tradeInfo);
        dest.writeString(this.tradeSha);
        dest.writeString(this.merchantID);
        dest.writeString(this.version);
    }

    public int describeContents() {
        return 0;
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Android looks up this public static field by the name CREATOR to unmarshal instances.
     * createFromParcel goes through parseParcel to the Parcel constructor, and newArray goes
     * through createArray.
     */
    public static final Parcelable.Creator<AppToApp> CREATOR = (Parcelable.Creator) (new Parcelable.Creator() {
        @NotNull
        public AppToApp parseParcel(@NotNull Parcel source) {
            return new AppToApp(source);
        }

        @NotNull
        public AppToApp[] createArray(int size) {
            return new AppToApp[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    });

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
