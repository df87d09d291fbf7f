/*
 * Performs one SNTP exchange over UDP: it fills a 48-byte request with the local send time, waits
 * for the reply in the same buffer, checks the reply header, and derives clock offset and
 * round-trip delay from the four timestamps. Elapsed time is measured with
 * SystemClock.elapsedRealtime, so wall-clock changes during the exchange do not skew it. Results
 * are stored in fields only on success and read afterwards through the getters; before a
 * successful requestTime they are all 0.
 */
package app.util;

import android.os.SystemClock;

import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class SntpClient {
    private static final int ORIGINATE_OFFSET = 24;
    private static final int RECEIVE_OFFSET = 32;
    private static final int MODE_CLIENT = 5;
    private static final int TRANSMIT_OFFSET = 40;
    private static final int MODE_SERVER = 4;
    private static final boolean LOG_ENABLED = true;
    private static final int PACKET_LENGTH = 48;
    private static final int MAX_STRATUM = 15;
    private static final int MIN_STRATUM = 0;
    private static final int LEAP_UNSYNCHRONIZED = 3;
    private static final long NTP_EPOCH_OFFSET = 2208988800L;
    private static final int STRATUM_LIMIT = 16;
    private static final int VERSION_MAX = 3;
    private static final int NTP_PORT = 123;
    private static final int DEFAULT_VERSION = 3;
    /**
     * Milliseconds to add to the local wall clock to match the server, from the last successful
     * exchange.
     */
    private long clockOffset;
    private long ntpTime;
    /**
     * elapsedRealtime when the reply arrived, letting callers advance ntpTime to a later moment.
     */
    private long responseTicks;
    private long roundTripDelay;

    // Reads a big-endian unsigned 32-bit value.
    private long readUnsignedInt(byte[] bArr, int i) {
        // Bytes are signed in Java, so a byte with the high bit set would read negative; the
        // checks below remap it to 128..255, e.g. 0xFF (-1) becomes 128 + 127 = 255.
        long j = (long) bArr[i];
        long j2 = (long) bArr[i + 1];
        long j3 = (long) bArr[i + 2];
        long j4 = (long) bArr[i + 3];
        if ((bArr[i] & 128) == 128) {
            j = (long) (128 + (bArr[i] & 127));
        }
        if ((bArr[i + 1] & 128) == 128) {
            j2 = (long) (128 + (bArr[i + 1] & 127));
        }
        if ((bArr[i + 2] & 128) == 128) {
            j3 = (long) (128 + (bArr[i + 2] & 127));
        }
        if ((bArr[i + 3] & 128) == 128) {
            j4 = (long) (128 + (bArr[i + 3] & 127));
        }
        return (j << 24) + (j2 << 16) + (j3 << 8) + j4;
    }

    // Converts an NTP timestamp (seconds since 1900 plus fraction) to milliseconds; an all-zero timestamp stays 0.
    private long readTimestamp(byte[] bArr, int i) {
        long readUnsignedInt = readUnsignedInt(bArr, i);
        long readUnsignedInt2 = readUnsignedInt(bArr, i + 4);
        if (readUnsignedInt == 0 && readUnsignedInt2 == 0) {
            return 0;
        }
        // The fraction counts 1/2^32 of a second. Example: seconds 2208988801 and fraction
        // 0x80000000 give (1 * 1000) + 2147483648 * 1000 / 4294967296 = 1500 ms.
        return ((readUnsignedInt - NTP_EPOCH_OFFSET) * 1000) + (readUnsignedInt2 * 1000) / 4294967296L;
    }

    // Writes milliseconds as an NTP timestamp; the lowest fraction byte is random.
    private void writeTimestamp(byte[] bArr, int i, long paramLong) {
        if (paramLong == 0) {
            Arrays.fill(bArr, i, i + 8, (byte) 0);
            return;
        }
        // Example: 1500 ms gives seconds 1, written as 1 + 2208988800, and fraction 500 * 2^32 /
        // 1000 = 0x80000000, written as bytes 80 00 00 ahead of the last one.
        long longValue = paramLong / 1000;
        long longValue2 = longValue + NTP_EPOCH_OFFSET;
        int i2 = i + 1;
        bArr[i] = (byte) ((int) (longValue2 >> 24));
        i = i2 + 1;
        bArr[i2] = (byte) ((int) (longValue2 >> 16));
        i2 = i + 1;
        bArr[i] = (byte) ((int) (longValue2 >> 8));
        i = i2 + 1;
        bArr[i2] = (byte) ((int) (longValue2 >> 0));
        longValue2 = ((paramLong - (1000 * longValue)) * 0x100000000L) / 1000;
        i2 = i + 1;
        bArr[i] = (byte) ((int) (longValue2 >> 24));
        i = i2 + 1;
        bArr[i2] = (byte) ((int) (longValue2 >> 16));
        bArr[i] = (byte) ((int) (longValue2 >> 8));
        bArr[i + 1] = (byte) ((int) (255.0d * Math.random()));
    }

    /**
     * Rejects a reply whose leap indicator is 3, whose mode is neither 4 nor 5, whose stratum is 0
     * or above 15, or whose transmit timestamp is zero.
     */
    private static void validateResponse(byte b, byte b2, int i, long j) throws NtpException {
        if (b == (byte) 3) {
            throw new NtpException(StringDecryptKt.decryptString(new byte[]{}, 139));
        }
        if (b2 != MODE_SERVER && b2 != MODE_CLIENT) {
            throw new NtpException(StringDecoder.decode(new byte[]{}, 246) + ((int) b2));
        }
        if (i == 0 || i > MAX_STRATUM) {
            throw new NtpException(StringDecoder.decode(new byte[]{}, 16) + i);
        }
        if (j == 0) {
            throw new NtpException(StringDecryptKt.decryptString(new byte[]{}, 91));
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }

    public boolean requestTime(String ntpServer, int timeOut) {
        DatagramSocket datagramSocket = null;
        try {
            InetAddress byName = InetAddress.getByName(ntpServer);
            datagramSocket = new DatagramSocket();
            datagramSocket.setSoTimeout(timeOut);
            byte[] bArr = new byte[PACKET_LENGTH];
            DatagramPacket datagramPacket = new DatagramPacket(bArr, bArr.length, byName, NTP_PORT);
            // 27 is binary 00 011 011: leap indicator 0, version 3, mode 3, the client request
            // header.
            bArr[0] = (byte) 27;
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            writeTimestamp(bArr, TRANSMIT_OFFSET, currentTimeMillis);
            datagramSocket.send(datagramPacket);
            // Receives into the same buffer, overwriting the request; a reply slower than timeOut
            // milliseconds throws, and the method returns false.
            datagramSocket.receive(new DatagramPacket(bArr, bArr.length));
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            long j = elapsedRealtime2 - elapsedRealtime;
            // Adds the measured round trip to the send time, turning it into the local wall time
            // at which the reply arrived.
            currentTimeMillis += j;
            byte b = (byte) ((bArr[0] >> 6) & 3);
            byte b2 = (byte) (bArr[0] & 7);
            int i = bArr[1] & 255;
            long readTimestamp = readTimestamp(bArr, ORIGINATE_OFFSET);
            long readTimestamp2 = readTimestamp(bArr, RECEIVE_OFFSET);
            long readTimestamp3 = readTimestamp(bArr, TRANSMIT_OFFSET);
            validateResponse(b, b2, i, readTimestamp3);
            // Delay is the round trip minus the time the server held the request, its transmit
            // minus receive timestamp.
            long j2 = j - (readTimestamp3 - readTimestamp2);
            // Offset averages server receive minus originate and server transmit minus local
            // arrival. Example: originate 1000, receive 1600, transmit 1610, arrival 1020 gives
            // ((1610 - 1020) + (1600 - 1000)) / 2 = 595.
            long j3 = (((readTimestamp3 - currentTimeMillis) + (readTimestamp2 - readTimestamp)) / 2);
            LogUtil.logDebug(TimeUtils.LOG_TAG, StringDecryptKt.decryptString(new byte[]{}, 51) + byName.toString() + StringDecoder.decode(new byte[]{}, 57) + j2);
            LogUtil.logDebug(TimeUtils.LOG_TAG, StringDecryptKt.decryptString(new byte[]{}, 3) + j2 + StringDecryptKt.decryptString(new byte[]{}, 188) + j3 + StringDecryptKt.decryptString(new byte[]{}, 92));
            clockOffset = j3;
            ntpTime = currentTimeMillis + j3;
            responseTicks = elapsedRealtime2;
            roundTripDelay = j2;
            return true;
        } catch (Exception e) {
            LogUtil.logDebug(TimeUtils.LOG_TAG, StringDecryptKt.decryptString(new byte[]{}, 227) + ntpServer + StringDecoder.decode(new byte[]{}, 242) + e.getMessage());
            return false;
        } finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }
    }

    public long getClockOffset() {
        return clockOffset;
    }

    /**
     * Only resolves the name through DNS; no packet is sent to the host.
     */
    public boolean isHostReachable(String host) {
        try {
            InetAddress addr = InetAddress.getByName(host);
            if (addr != null) {
                return true;
            }
        } catch (UnknownHostException e) {

        }
        return false;
    }

    public long getResponseTicks() {
        return responseTicks;
    }

    public long getRoundTripDelay() {
        return roundTripDelay;
    }

    public static class NtpException extends Exception {
        public NtpException(String err) {
            super(err);
        }

    }
}
