package com.cytaro.api;

import android.content.Context;

import com.cytaro.storage.FileModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** FileModel on files in the app's private files folder, one file per kind of list. */
public class ApiClientImpl implements FileModel {
    private final Context context;

    public ApiClientImpl(Context context) {
        // The application context is kept so the client holds no activity alive; the passed
        // context is used when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * A missing file and a file that fails to read both return an empty string, so callers cannot
     * tell the two apart.
     */
    private String read(String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return "";
        }
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void write(String name, String json) {
        // MODE_PRIVATE replaces the whole file on each write; a failed write is only logged, and
        // the caller is not told.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override public String readCityJson() { return read("city.json"); }
    @Override public void saveCityJson(String json) { write("city.json", json); }
    @Override public String readStoreJson() { return read("store.json"); }
    @Override public void saveStoreJson(String json) { write("store.json", json); }
    @Override public String readJson() { return read("love_code.json"); }
    @Override public void writeJson(String json) { write("love_code.json", json); }
    @Override public String readCache() { return read("bank.json"); }
    @Override public void writeCache(String json) { write("bank.json", json); }
    @Override public void saveCreditJson(String json) { write("tax_credit_banks.json", json); }
    @Override public void saveCurrentJson(String json) { write("tax_current_banks.json", json); }
}
