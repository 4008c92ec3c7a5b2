/*
 * Stand-in for the vendor's native access-key library, which can't be had here.
 * It hands out the access-key triple {index, AES key, AES IV} from a local setting that the stand-in
 * server shares: the system properties cytaro.access.index, cytaro.access.key and cytaro.access.iv.
 */
package com.getaccesskey;

public class GetACCESSKey {
    public String[] getACCESSKey() {
        return new String[] {
                System.getProperty("cytaro.access.index", ""),
                System.getProperty("cytaro.access.key", ""),
                System.getProperty("cytaro.access.iv", "")
        };
    }
}
