/*
 * Room DAO contract for SYSTEM_CONFIG: lookup by key, clearing the table, single and bulk inserts
 * that replace a row with the same key, and an update matched by key. The key column is
 * backtick-quoted because KEY is an SQLite keyword.
 */
package com.cytaro.cytaro_app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SystemConfigDao2 {
    @Nullable
    @Query("SELECT * FROM SYSTEM_CONFIG WHERE SYSTEM_CONFIG.`key` = :key")
    public DbConfig findByKey(@Nullable String key);

    @Query("DELETE FROM SYSTEM_CONFIG")
    public void deleteAll();

    @Insert(onConflict = 1)
    public void insert(@NotNull DbConfig item);

    @Insert(onConflict = 1)
    public void insertAll(@NotNull DbConfig[] items);

    @Update
    public void update(@NotNull DbConfig item);
}
