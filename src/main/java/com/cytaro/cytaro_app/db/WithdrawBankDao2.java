/*
 * Contract to bulk insert, read all and clear WithdrawBank records.
 */
package com.cytaro.cytaro_app.db;

public interface WithdrawBankDao2 {

    public void insertAll(WithdrawBank[] items);

    WithdrawBank[] getAll() ;


    public void deleteAll();
}
