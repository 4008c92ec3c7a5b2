package com.cytaro.cytaro_app.library;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Minimal SNTP client: one UDP request/response exchange that derives the server time and
 * round-trip delay from the four timestamps, using elapsedRealtime so wall-clock changes during
 * the exchange do not skew the result.
 */
public class SntpClient {
    /**
     * Seconds from 1.1.1900 (NTP epoch) to 1.1.1970 (Unix epoch).
     */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    /**
     * Server-corrected wall-clock time in Unix milliseconds, valid only after requestTime returned
     * true.
     */
    private long ntpTime;
    /**
     * elapsedRealtime value at the moment the response arrived, paired with ntpTime.
     */
    private long deviceTimeAtSync;
    /**
     * Network round trip minus the server's processing time, in milliseconds.
     */
    private long roundTripDelay;

    /**
     * Reads four bytes as a big-endian unsigned 32-bit value, so the result is in 0..4294967295
     * and never negative.
     */
    private long readUnsigned32(byte[] b, int offset) {
        int b0 = b[offset];
        int b1 = b[offset + 1];
        int b2 = b[offset + 2];
        int b3 = b[offset + 3];
        // convert signed bytes to unsigned values
        if ((b0 & 0x80) == 0x80) {
            // Java bytes are signed, so 0xFF arrives as -1; this maps it back to 255 before
            // shifting.
            b0 = (b0 & 0x7f) + 0x80;
        }
        if ((b1 & 0x80) == 0x80) {
            b1 = (b1 & 0x7f) + 0x80;
        }
        if ((b2 & 0x80) == 0x80) {
            b2 = (b2 & 0x7f) + 0x80;
        }
        if ((b3 & 0x80) == 0x80) {
            b3 = (b3 & 0x7f) + 0x80;
        }

        // Shifts are done on long, so a top byte of 0x80 or more does not overflow into a negative
        // int.
        return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + (long) b3;
    }

    // 4 – 32 位整數部分 (秒)
    // 4 – 32 位小數部分 (小數秒)
    private void writeTimestamp(byte[] b, int offset, long time) {
        // Splits Unix milliseconds, e.g. 1500 becomes 1 second and 500 ms, before moving seconds
        // to the 1900 epoch.
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;

        // write seconds in big endian format
        b[offset++] = (byte) (seconds >> 24);
        b[offset++] = (byte) (seconds >> 16);
        b[offset++] = (byte) (seconds >> 8);
        b[offset++] = (byte) (seconds >> 0);

        // write fraction in big endian format
        long fraction = milliseconds * 0x100000000L / 1000L;
        b[offset++] = (byte) (fraction >> 24);
        b[offset++] = (byte) (fraction >> 16);
        b[offset++] = (byte) (fraction >> 8);

        // low order bits should be random data
        b[offset] = (byte) (Math.random() * 255.0);
    }

    /**
     * Returns the time computed from the NTP transaction.
     *
     * @return time value computed from NTP server response.
     */
    public long getNtpTime() {
        return ntpTime;
    }

    /**
     * Sends an NTP request to the given host and processes the response.
     *
     * @param ntpHost     host name of the server.
     * @param timeout     network timeout in milliseconds.
     * @return true if the transaction was successful.
     */
    public boolean requestTime(String ntpHost, int timeout) {
        // Declared outside try so finally can close it on every path, including a failed lookup or
        // timeout.
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            // Without a timeout, receive would block forever if no reply comes; a timeout ends up
            // in the catch and returns false.
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(ntpHost);
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);
            // NTP version 3, client mode
            buffer[0] = 0x1B;

            long requestTicks = System.currentTimeMillis();
            // Monotonic clock used to time the exchange, because currentTimeMillis can jump.
            long requestDeviceTicks = SystemClock.elapsedRealtime();

            // Transmit timestamp at offset 40; the server echoes it back as the originate
            // timestamp at offset 24.
            writeTimestamp(buffer, 40, requestTicks);

            socket.send(request);

            // Reuses the request buffer, so the reply overwrites the fields just written.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long responseDeviceTicks = SystemClock.elapsedRealtime();
            long transactionTime = responseDeviceTicks - requestDeviceTicks;
            // Local receive time is derived from the monotonic elapsed time rather than read from
            // the wall clock again.
            long responseTicks = requestTicks + transactionTime;

            long originTicks = readTimestamp(buffer, 24);
            long receiveTicks = readTimestamp(buffer, 32);
            long transmitTicks = readTimestamp(buffer, 40);

            // Standard NTP offset ((T2-T1)+(T3-T4))/2. Example: T1=1000, T2=1600, T3=1610, T4=1020
            // gives offset (600+590)/2 = 595 ms.
            long clockOffset = ((receiveTicks - originTicks) + (transmitTicks - responseTicks)) / 2;
            ntpTime = responseTicks + clockOffset;
            deviceTimeAtSync = responseDeviceTicks;
            // With the numbers above: 20 ms total minus 10 ms spent at the server.
            this.roundTripDelay = transactionTime - (transmitTicks - receiveTicks);

            return true;
        } catch (Exception e) {
            Log.e("SntpClient", "request time failed: " + e);
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * Converts a 64-bit NTP timestamp at offset to Unix milliseconds; the fraction is truncated,
     * not rounded.
     */
    private long readTimestamp(byte[] buffer, int offset) {
        long ntpTime = readUnsigned32(buffer, offset);
        ntpTime -= OFFSET_1900_TO_1970;
        long ntpTimeFraction = readUnsigned32(buffer, offset + 4);
        ntpTime *= 1000L;
        // Fraction 0x80000000 adds 500 ms.
        ntpTime += ntpTimeFraction * 1000L / 0x100000000L;
        return ntpTime;
    }
}
