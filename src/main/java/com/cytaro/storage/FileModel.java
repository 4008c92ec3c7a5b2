package com.cytaro.storage;

/**
 * Raw JSON replies the screens keep on disk so that a list the server sent once is not asked for again.
 * Each read gives "" when nothing was saved yet.
 */
public interface FileModel {
    /** Cities and districts (address and invoice screens). */
    String readCityJson();

    /**
     * Replaces what was saved before; a later readCityJson returns this string.
     */
    void saveCityJson(String json);

    /** MyCard stores. */
    String readStoreJson();

    /**
     * Replaces the saved store list, which is kept apart from the city list.
     */
    void saveStoreJson(String json);

    /** Love codes (invoice donation). */
    String readJson();

    /**
     * Replaces the saved love codes.
     */
    void writeJson(String json);

    /** Bank list of the pay-tax bank input. */
    String readCache();

    /**
     * Replaces the saved bank list that readCache returns.
     */
    void writeCache(String json);

    /** Pay-tax banks for credit cards and for current accounts. */
    void saveCreditJson(String json);

    void saveCurrentJson(String json);
}
