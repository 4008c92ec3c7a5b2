package com.cytaro.module.objects;

/**
 * The member's two balances (deposit = StoreAmt, receive = AccountAmt) and the usage limits, in
 * the order of MemberAccountLimits.
 */
public final class AccountBalance {
    /**
     * Only the two balances can change after construction; the used amounts and limits are fixed.
     */
    private int depositBalance;
    private int receiveBalance;
    private final int usedPay;
    private final int limitPay;
    private final int usedIncome;
    private final int limitIncome;
    private final int usedTransferPay;
    private final int limitTransferPay;
    private final int usedTransferIncome;
    private final int limitTransferIncome;

    /**
     * There are ten ints in a row, so the compiler cannot catch a swapped pair. Callers must
     * follow this order: the two balances, then used and limit for pay, income, transfer pay and
     * transfer income.
     */
    public AccountBalance(int depositBalance, int receiveBalance, int usedPay, int limitPay, int usedIncome, int limitIncome,
            int usedTransferPay, int limitTransferPay, int usedTransferIncome, int limitTransferIncome) {
        this.depositBalance = depositBalance;
        this.receiveBalance = receiveBalance;
        this.usedPay = usedPay;
        this.limitPay = limitPay;
        this.usedIncome = usedIncome;
        this.limitIncome = limitIncome;
        this.usedTransferPay = usedTransferPay;
        this.limitTransferPay = limitTransferPay;
        this.usedTransferIncome = usedTransferIncome;
        this.limitTransferIncome = limitTransferIncome;
    }

    public int getDepositBalance() { return depositBalance; }
    public void setDepositBalance(int depositBalance) { this.depositBalance = depositBalance; }
    public int getReceiveBalance() { return receiveBalance; }
    public void setReceiveBalance(int receiveBalance) { this.receiveBalance = receiveBalance; }
    public int getUsedPay() { return usedPay; }
    public int getLimitPay() { return limitPay; }
    public int getUsedIncome() { return usedIncome; }
    public int getLimitIncome() { return limitIncome; }
    public int getUsedTransferPay() { return usedTransferPay; }
    public int getLimitTransferPay() { return limitTransferPay; }
    public int getUsedTransferIncome() { return usedTransferIncome; }
    public int getLimitTransferIncome() { return limitTransferIncome; }
}
