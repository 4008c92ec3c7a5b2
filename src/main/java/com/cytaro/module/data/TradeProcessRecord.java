/*
 * Holds one processing entry read from JSON, plus a ListItemType typeAdapter that has no key
 * annotation and defaults to ListItemType.INFO. The mask constructor supplies defaults, and the
 * no-arg constructor calls it with every bit set. Getters return an empty string or -1 for null
 * fields. typeAdapter is the only field with a setter, and both the setter and the main
 * constructor refuse null for it.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import com.cytaro.module.objects.ListItemType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TradeProcessRecord {


    @SerializedName("CREATE_DT")
    private String createDatetime;
    @SerializedName("PROCESS_NO")
    private final String handleNo;
    @SerializedName("TYPE_MEAN")
    private final String item;
    @SerializedName("AMOUNT")
    private final Integer amount;
    private ListItemType typeAdapter;


    public final String getCreateDatetime() {
        String str = createDatetime;
        return str != null ? str : "";
    }

    public final String getHandleNo() {
        String str = handleNo;
        return str != null ? str : "";
    }

    public final String getItem() {
        String str = item;
        return str != null ? str : "";
    }

    public final int getAmount() {
        Integer num = amount;
        return num != null ? num : -1;
    }

    public final ListItemType getTypeAdapter() {
        return typeAdapter;
    }

    /**
     * Mask 31 sets all five bits, so every field takes its default: three empty strings, amount -1
     * and ListItemType.INFO.
     */
    public TradeProcessRecord() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Only typeAdapter is checked for null; the three strings and amount are stored as given.
     */
    public TradeProcessRecord(String _createDatetime, String _handleNo, String _item, Integer _amount, ListItemType typeAdapter) {
        super();
        Intrinsics.checkParameterIsNotNull(typeAdapter, "typeAdapter");
        createDatetime = _createDatetime;
        handleNo = _handleNo;
        item = _item;
        amount = _amount;
        this.typeAdapter = typeAdapter;
    }

    /**
     * Bit 1 covers createDatetime, 2 handleNo, 4 item, 8 amount and 16 typeAdapter; a set bit
     * swaps the argument for its default. For example, mask 16 keeps the four given values and
     * sets INFO.
     */
    public  TradeProcessRecord(String str, String str2, String str3, Integer num, ListItemType listItemType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? "" : str2, (mask & 4) != 0 ? "" : str3, (mask & 8) != 0 ? Integer.valueOf(-1) : num, (mask & 16) != 0 ? ListItemType.INFO : listItemType);
    }

    /**
     * Applies the same multiplier-31 fold over the five fields that equals compares, with
     * typeAdapter last; a null field adds 0.
     */
    public int hashCode() {
        String str = createDatetime;
        int hashCode = ((str != null ? str.hashCode() : 0) * 31);
        str = handleNo;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = item;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = amount;
        hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        ListItemType listItemType = typeAdapter;
        return hashCode + (listItemType != null ? listItemType.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TradeProcessRecord) {
                TradeProcessRecord tradeProcessRecord = (TradeProcessRecord) obj;
                if (Intrinsics.areEqual(createDatetime, tradeProcessRecord.createDatetime) && Intrinsics.areEqual(handleNo, tradeProcessRecord.handleNo) && Intrinsics.areEqual(item, tradeProcessRecord.item) && Intrinsics.areEqual(amount, tradeProcessRecord.amount) && Intrinsics.areEqual(typeAdapter, tradeProcessRecord.typeAdapter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Prints under the label EXC16 rather than the class name.
     */
    public String toString() {
        return "EXC16(_createDatetime=" + createDatetime + ", _handleNo=" + handleNo + ", _item=" + item + ", _amount=" + amount + ", typeAdapter=" + typeAdapter + ")";
    }

    public final void setTypeAdapter(ListItemType listItemType) {
        Intrinsics.checkParameterIsNotNull(listItemType, "<set-?>");
        typeAdapter = listItemType;
    }
}
