/*
 * Stand-in for the vendor's native one-time-password library, which can't be had here.
 * It computes an eight-digit TOTP (RFC 6238, HMAC-SHA1, 30-second steps) over the device id with the
 * secret from a local setting that the stand-in server shares: the system property cytaro.otp.secret.
 */
package com.getotpkey;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GetOTPKey {
    /** Returns {code, seconds into the current 30-second step} for the device at the given epoch second. */
    public int[] getTOTPwithTIME(String deviceId, long epochSeconds) {
        try {
            String secret = System.getProperty("cytaro.otp.secret", "") + deviceId;
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(epochSeconds / 30).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return new int[] {binary % 100000000, (int) (epochSeconds % 30)};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
