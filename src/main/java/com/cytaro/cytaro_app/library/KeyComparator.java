package com.cytaro.cytaro_app.library;

import java.util.Comparator;
import java.util.Map;

/** Orders maps by the number under one key, largest first (newest SysID, most sold Count). */
public class KeyComparator implements Comparator<Map<String, String>> {
    private final String key;

    public KeyComparator(String key) {
        this.key = key;
    }

    @Override
    public int compare(Map<String, String> a, Map<String, String> b) {
        // Putting b before a gives descending order. A missing or non-numeric value throws
        // NumberFormatException.
        return Integer.compare(Integer.parseInt(b.get(key)), Integer.parseInt(a.get(key)));
    }
}
