/*
 * Reads lines of bytes ending in '\n' from an input stream through a fixed 8192-byte buffer and
 * turns each line into a String with the given charset, which the constructor requires to equal
 * the US_ASCII constant. pos and end bound the unread bytes. readLine scans that window, calls
 * fillBuffer when it runs dry, and joins lines that span refills in a ByteArrayOutputStream.
 * readLine and close both lock on the input stream, and once close has nulled the buffer, readLine
 * throws IOException. End of stream surfaces as EOFException, even when bytes without a final '\n'
 * remain.
 */
package com.kwad.sdk.core.diskcache.reader;

import com.lib.strings.StringDecoder;
import com.kwad.sdk.crash.utils.CloseUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import app.crypto.text.StringDecryptKt;

public final class BufferedLineReader
        implements Closeable {
    private final InputStream input;
    private final Charset charset;
    private byte[] buffer;
    /**
     * Index one past the last valid byte, while pos is the next unread byte; pos >= end means the
     * buffer must be refilled before scanning.
     */
    private int end;
    private int pos;

    public BufferedLineReader(InputStream in, Charset charset2) {
        this(in, 8192, charset2);
    }

    private BufferedLineReader(InputStream in, int capacity, Charset charset2) {
        if ((in == null) || (charset2 == null)) {
            throw new NullPointerException();
        }
        if (!charset2.equals(com.kwad.sdk.crash.utils.CharsetConstants.US_ASCII)) {
            throw new IllegalArgumentException(
                    StringDecryptKt.decryptString(new byte[]{}, 247));
        }
        this.input = in;
        this.charset = charset2;

        this.buffer = new byte[8192];
    }

    @Override
    public final void close() {
        // A null buffer marks the reader closed, so a second close neither closes the stream again
        // nor fails.
        synchronized (this.input) {
            if (this.buffer != null) {
                this.buffer = null;

                CloseUtils.closeQuietly(this.input);
            }
        }
    }

    private void fillBuffer()
            throws IOException {
        // On success, pos and end frame exactly the bytes just read; on -1 they are left unchanged
        // and EOFException is thrown.
        int result = this.input.read(this.buffer, 0, this.buffer.length);
        if (result != -1) {
            this.pos = 0;
            this.end = result;
        } else {
            throw new EOFException();
        }
    }

    public final String readLine()
            throws IOException {
        synchronized (this.input) {
            if (this.buffer == null) {
                throw new IOException(StringDecoder.decode(new byte[]{}, 14));
            }
            if (this.pos >= this.end) {
                fillBuffer();
            }
            // Fast path: look for '\n' inside the current window and, if it is found, decode the
            // line straight from the buffer.
            int lineEnd = this.pos;
            while (true) {
                if (lineEnd != this.end) {
                    if (this.buffer[lineEnd] == 10) {
                        break;
                    }
                    lineEnd++;
                } else {
                    // The line spans refills, so its bytes are gathered here, sized for the
                    // remaining bytes plus 80. Its toString drops one trailing '\r', since the
                    // '\n' is never written into it.
                    ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                        @Override
                        public final String toString() {
                            int length = this.count;
                            if ((length > 0) &&
                                    (this.buf
                                            [(length - 1)] == 13)) {
                                length--;
                            }
                            try {
                                return new String(this.buf, 0, length, charset.name());
                            } catch (UnsupportedEncodingException defaultCharset) {
                                throw new AssertionError(
                                        defaultCharset);
                            }
                        }
                    };
                    do {
                        out.write(this.buffer, this.pos, this.end - this.pos);

                        // Marking the window empty before refilling means that if fillBuffer
                        // throws EOFException, the next readLine refills instead of returning the
                        // bytes already copied into out.
                        this.end = -1;

                        fillBuffer();

                        lineEnd = this.pos;
                        while (lineEnd != this.end) {
                            if (this.buffer[lineEnd] == 10) {
                                break;
                            }
                            lineEnd++;
                        }
                    }
                    while (lineEnd == this.end);
                    if (lineEnd != this.pos) {
                        out.write(this.buffer, this.pos, lineEnd - this.pos);
                    }
                    // Skip past the '\n' so the next call starts at the following line.
                    this.pos = (lineEnd + 1);

                    return out.toString();
                }
            }
            // A '\r' right before the '\n' is not part of the line.
            int contentEnd = lineEnd;
            // The lineEnd != pos test keeps an empty line from reading the byte before pos.
            // Example: bytes 'a','b','\r','\n' with pos 0 give lineEnd 3, contentEnd 2, the result
            // "ab" and pos 4.
            if ((lineEnd != this.pos) && (this.buffer[(lineEnd - 1)] == 13)) {
                contentEnd--;
            }
            String res = new String(this.buffer, this.pos, contentEnd - this.pos, this.charset.name());
            this.pos = (lineEnd + 1);
            return res;
        }
    }
}
