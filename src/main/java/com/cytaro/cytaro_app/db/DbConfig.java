/*
 * Room entity for the SYSTEM_CONFIG table, with one row per key string holding a value, a
 * description, a numeric timestamp and its text form. The key has no setter, so it is fixed at
 * construction; the other four fields can be changed in place. equals, hashCode and toString all
 * cover every field.
 */
package com.cytaro.cytaro_app.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(
        tableName = "SYSTEM_CONFIG"
)
public final class DbConfig {
    /**
     * Primary key. Inserts with an existing key replace that row, and updates find the row by this
     * value.
     */
    @PrimaryKey
    @NotNull
    private String key;
    @NotNull
    private String value;
    @NotNull
    private String desc;
    /**
     * Stored next to dateText, but nothing here keeps the two in agreement, so callers must set
     * both.
     */
    private long datetime;
    @NotNull
    private String dateText;

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public final void setValue(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final void setDesc(@NotNull String desc) {
        this.desc = desc;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    public final void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public final void setDateText(@NotNull String dateText) {
        this.dateText = dateText;
    }

    public final long getDatetime() {
        return this.datetime;
    }

    @NotNull
    public final String getDateText() {
        return this.dateText;
    }

    public DbConfig(@NotNull String key, @NotNull String value, @NotNull String desc, long datetime, @NotNull String dateText) {
        this.key = key;
        this.value = value;
        this.desc = desc;
        this.datetime = datetime;
        this.dateText = dateText;
    }

    /**
     * Value equality over all five fields, so two rows with the same key but a different value or
     * timestamp are not equal.
     */
    public boolean equals(@Nullable Object other) {
        if(this != other) {
            if(other instanceof DbConfig) {
                DbConfig config = (DbConfig)other;
                if(Intrinsics.areEqual(this.key, config.key) && Intrinsics.areEqual(this.value, config.value) && Intrinsics.areEqual(this.desc, config.desc)) {
                    if(this.datetime == config.datetime) {
                        if(Intrinsics.areEqual(this.dateText, config.dateText)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the field hashes with multiplier 31, in the same field order that equals compares.
     * A null string contributes 0.
     */
    public int hashCode() {
        String text = this.key;
        int keyHash;
        if(text != null) {
            keyHash = text.hashCode();
        } else {
            keyHash = 0;
        }

        text = this.value;
        int valueHash;
        if(text != null) {
            valueHash = text.hashCode();
        } else {
            valueHash = 0;
        }

        text = this.desc;
        int descHash;
        if(text != null) {
            descHash = text.hashCode();
        } else {
            descHash = 0;
        }

        long time = this.datetime;
        // Folds the high 32 bits into the low ones. For example, datetime 4294967297 (2^32 + 1)
        // gives 4294967296 after the XOR, which truncates to 0.
        int datetimeHash = (int)(time ^ time >>> 32);

        text = this.dateText;
        int dateTextHash;
        if(text != null) {
            dateTextHash = text.hashCode();
        } else {
            dateTextHash = 0;
        }

        return (((keyHash * 31 + valueHash) * 31 + descHash) * 31 + datetimeHash) * 31 + dateTextHash;
    }

    @NotNull
    public String toString() {
        return "SystemConfig(key=" + this.key + ", value=" + this.value + ", desc=" + this.desc + ", datetime=" + this.datetime + ", dateText=" + this.dateText + ")";
    }
}
