/*
 * Room DAO contract for MYCARD_ITEMS: look up a name by code, find all items with a status, bulk
 * insert, and clear the table. onConflict 1 is the REPLACE strategy, matching the INSERT OR
 * REPLACE used in MycardItemDaoImpl.
 */
package com.cytaro.cytaro_app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface MyCardItemDao2 {
    @Nullable
    @Query("SELECT MYCARD_ITEMS.name FROM MYCARD_ITEMS WHERE MYCARD_ITEMS.code = :code")
    public String findNameByCode(@Nullable String code);

    @Nullable
    @Query("SELECT * FROM MYCARD_ITEMS WHERE MYCARD_ITEMS.status = :status")
    public MyCardItem2[] findByStatus(@Nullable String status);

    @Insert(onConflict = 1)
    public void insert(@NotNull MyCardItem2[] items);

    @Query("DELETE FROM MYCARD_ITEMS")
    public void deleteAll();
}
