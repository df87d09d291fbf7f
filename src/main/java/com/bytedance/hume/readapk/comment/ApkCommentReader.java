/*
 * Reads the ZIP archive comment at the end of an APK file. It checks that the file ends with the
 * bytes of endOfCentralDirSignature, reads a little-endian 16-bit length stored just before them,
 * and then decodes that many preceding bytes as text. It returns the empty string when no comment
 * is found, and null when an exception is caught.
 */
package com.bytedance.hume.readapk.comment;

import com.l.y.StringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.crypto.text.StringDecryptKt;

public class ApkCommentReader {
    /**
     * The bytes the file must end with; their count also sets how far back from the end of the
     * file reading starts.
     */
    public static final byte[] endOfCentralDirSignature = {};

    public static String readZipComment(File apkFile) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apkFile, StringDecoder.decode(new byte[]{-124}, 35));
            long fileLength = raf.length();
            long startPos = fileLength - endOfCentralDirSignature.length;
            byte[] bytes = new byte[endOfCentralDirSignature.length];
            raf.seek(startPos);
            raf.readFully(bytes);
            boolean hasFoundSig = matchesSignature(bytes);

            if (hasFoundSig) {
                // The comment length is stored as a little-endian short right before the trailing signature
                startPos = startPos - 2;
                raf.seek(startPos);
                short commentLen = readShortLE(raf);
                // A zero length means there is no comment, and a stored length of 0x8000 or more
                // reads as a negative short, so it is skipped too.
                if (commentLen > 0) {
                    // The comment sits directly before the length field: for a 1000-byte file and
                    // a 4-byte signature, the length is read at 994, and a 10-byte comment spans
                    // bytes 984 to 993.
                    startPos = startPos - commentLen;
                    raf.seek(startPos);
                    byte[] commentBytes = new byte[commentLen];
                    raf.readFully(commentBytes);
                    return new String(commentBytes, StringDecryptKt.decode(new byte[]{}, 129));
                }
            }
            return "";
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
        // Reached only after a caught exception, so callers can tell a failed read (null) from an
        // absent comment (empty string).
        return null;
    }

    /**
     * Reads exactly two bytes, low byte first, so 0x0A 0x00 gives 10.
     */
    private static short readShortLE(DataInput dataIn) throws IOException {
        byte[] shortBytes = new byte[2];
        dataIn.readFully(shortBytes);
        return ByteBuffer.wrap(shortBytes)
                .order(ByteOrder.LITTLE_ENDIAN)
                .getShort(0);
    }

    private static boolean matchesSignature(byte[] bytes) {
        if (bytes.length != endOfCentralDirSignature.length) {
            return false;
        }
        for (int i = 0; i < endOfCentralDirSignature.length; i++) {
            if (bytes[i] != endOfCentralDirSignature[i]) {
                return false;
            }
        }
        return true;
    }
}
