package com.cytaro.cytaro_app.dao;

/** Orders pushed for one merchant on one day: MER_ID, DATE and how many (COUNT). */
public class PaymentRecord {
    private final Long id;
    private final String merId;
    private final String date;
    /**
     * The only mutable field, so the count for a merchant and day can change without a new record.
     */
    private int count;

    public PaymentRecord(Long id, String merId, String date, int count) {
        this.id = id;
        this.merId = merId;
        this.date = date;
        this.count = count;
    }

    public Long getId() { return id; }

    public String getMerId() { return merId; }

    public String getDate() { return date; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }
}
