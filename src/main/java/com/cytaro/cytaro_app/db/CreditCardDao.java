/*
 * Declares read-all, bulk insert, delete-all and delete-by-id for card records.
 */
package com.cytaro.cytaro_app.db;

public interface CreditCardDao
{
    CreditCard[] getAll();

    void insertAll(CreditCard[] cards);

    void deleteAll();

    void deleteById(int id);
}
