package com.cytaro.cytaro_app.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(
        tableName = "MYCARD_ITEMS"
)
public final class MyCardItem2 {
    /**
     * autoGenerate lets the database pick the id when a row is inserted without one, and the
     * insert statement treats 0 as without one.
     */
    @PrimaryKey(
            autoGenerate = true
    )
    private int id;
    @NotNull
    private String name;
    @NotNull
    private String code;
    @NotNull
    private String status;
    private int amount;
    @NotNull
    private String telephone;
    @NotNull
    private String fax;

    public final int getId() {
        return this.id;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setCode(@NotNull String code) {
        this.code = code;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    public final void setStatus(@NotNull String status) {
        this.status = status;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    public final void setTelephone(@NotNull String telephone) {
        this.telephone = telephone;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final void setFax(@NotNull String fax) {
        this.fax = fax;
    }

    @NotNull
    public final String getTelephone() {
        return this.telephone;
    }

    @NotNull
    public final String getFax() {
        return this.fax;
    }

    public MyCardItem2(int id, @NotNull String name, @NotNull String code, @NotNull String status, int amount, @NotNull String telephone, @NotNull String fax) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.status = status;
        this.amount = amount;
        this.telephone = telephone;
        this.fax = fax;
    }

    // Uses 0 as the id when bit 0 of mask is set.
    public MyCardItem2(int id, String name, String code, String status, int amount, String telephone, String fax, int mask, DefaultConstructorMarker marker) {
        // The marker argument is ignored. For example, id 7 with mask 1 builds an item with id 0,
        // while mask 0 keeps 7; other bits of mask are not examined.
        this((mask & 1) != 0 ? 0 : id, name, code, status, amount, telephone, fax);
    }


    /**
     * Because id takes part, an item read back with its assigned id is not equal to the same data
     * still holding id 0.
     */
    public boolean equals(@Nullable Object other) {
        if(this != other) {
            if(other instanceof MyCardItem2) {
                MyCardItem2 item = (MyCardItem2)other;
                if(this.id == item.id && Intrinsics.areEqual(this.name, item.name) && Intrinsics.areEqual(this.code, item.code) && Intrinsics.areEqual(this.status, item.status) && this.amount == item.amount && Intrinsics.areEqual(this.telephone, item.telephone) && Intrinsics.areEqual(this.fax, item.fax)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Hashes the fields in the order equals compares them. id and amount enter as raw int values,
     * and each string contributes 0 when null.
     */
    public int hashCode() {
        int idHash = this.id;
        String text = this.name;
        int faxHash = 0;
        int nameHash;
        if(text != null) {
            nameHash = text.hashCode();
        } else {
            nameHash = 0;
        }

        text = this.code;
        int codeHash;
        if(text != null) {
            codeHash = text.hashCode();
        } else {
            codeHash = 0;
        }

        text = this.status;
        int statusHash;
        if(text != null) {
            statusHash = text.hashCode();
        } else {
            statusHash = 0;
        }

        text = this.telephone;
        int telephoneHash;
        if(text != null) {
            telephoneHash = text.hashCode();
        } else {
            telephoneHash = 0;
        }

        text = this.fax;
        if(text != null) {
            faxHash = text.hashCode();
        }

        // Multiplies left to right by 31; int overflow simply wraps, so the result stays
        // deterministic.
        return (((((idHash * 31 + nameHash) * 31 + codeHash) * 31 + statusHash) * 31 + this.amount) * 31 + telephoneHash) * 31 + faxHash;
    }

    @NotNull
    public String toString() {
        return "MyCardItem(id=" + this.id + ", name=" + this.name + ", code=" + this.code + ", status=" + this.status + ", amount=" + this.amount + ", telephone=" + this.telephone + ", fax=" + this.fax + ")";
    }
}
