/*
 * Contract to bulk insert, read all and clear stored BindBank records.
 */
package com.cytaro.cytaro_app.db;

public interface ItemDao {

    public void insertAll(BindBank[] items);

    BindBank[] getAll() ;


    public void deleteAll();
}
