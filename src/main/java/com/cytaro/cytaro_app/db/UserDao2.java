/*
 * Declares User reads (all users, by account or by useType, account list, row count) and insert,
 * update and delete-by-account writes.
 */
package com.cytaro.cytaro_app.db;

public interface UserDao2 {
    User[] getAll();

    void insert(User it);

    void insertAll(User[] it);

    void update(User it);

    void deleteByAccount(String account);

    User[] getAllUsers();

    int count();

    String[] getAccounts();

    User findByAccount(String account);

    User[] getByUseType(int useType);
}
