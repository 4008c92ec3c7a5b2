/*
 * Declares bulk insert, read-all and delete-all for deposit machine records.
 */
package com.cytaro.cytaro_app.db;

public interface DepositAtmDao {

    void insertAll(DepositAtm[] depositAtms);

    DepositAtm[] getAll();

    void deleteAll();

}
