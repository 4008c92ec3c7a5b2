/*
 * Declares single and bulk insert, update, lookup by regId and delete-all for EdocResu records.
 */
package com.cytaro.cytaro_app.db;

public interface EdocResuDao {

    void insert(EdocResu edocResu);

    void update(EdocResu edocResu);

    void insertAll(EdocResu[] edocResus);

    EdocResu findByRegId(String regId);

    void deleteAll();

}
