package com.cytaro.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city list a screen fetched once is read back from the cache; nothing cached reads as "". */
@RunWith(RobolectricTestRunner.class)
public class ApiClientImplTest {
    @Test
    public void cityJsonCachedAndReadBack() {
        ApiClientImpl files = new ApiClientImpl(RuntimeEnvironment.getApplication());
        // Nothing saved yet reads as an empty string, not null.
        assertEquals("", files.readCityJson());
        files.saveCityJson("[{\"city\":\"臺北市\"}]");
        // A fresh instance reads the value back, so it is kept on disk, not in the object.
        assertEquals("[{\"city\":\"臺北市\"}]", new ApiClientImpl(RuntimeEnvironment.getApplication()).readCityJson());
        // Each cache is separate: saving cities leaves the store list empty.
        assertEquals("", files.readStoreJson());
    }
}
