package com.cytaro.cytaro_app.greendao.gen;

/**
 * MyCard item row of the old greenDAO table MY_CARD_ITEM.
 */
public class MyCardItem {
    private Long id;
    private String itemName;
    private String itemCode;
    private String itemStatus;
    /**
     * Phone and fax are text, so leading zeros and a plus sign are kept.
     */
    private String itemTel;
    private String itemFax;
    /**
     * Primitive int, so it reads 0 when unset and, unlike the String fields, is never null.
     */
    private int itemCount;

    public MyCardItem() {
    }

    /**
     * Arguments follow field declaration order; five Strings in a row still compile when two are
     * swapped.
     */
    public MyCardItem(Long id, String itemName, String itemCode, String itemStatus, String itemTel, String itemFax, int itemCount) {
        this.id = id;
        this.itemName = itemName;
        this.itemCode = itemCode;
        this.itemStatus = itemStatus;
        this.itemTel = itemTel;
        this.itemFax = itemFax;
        this.itemCount = itemCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemTel() {
        return itemTel;
    }

    public void setItemTel(String itemTel) {
        this.itemTel = itemTel;
    }

    public String getItemFax() {
        return itemFax;
    }

    public void setItemFax(String itemFax) {
        this.itemFax = itemFax;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }


}
