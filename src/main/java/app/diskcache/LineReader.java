/*
 * Reads US-ASCII text one line at a time from a file stream through an 8192-byte buffer; a line
 * ends at LF, and a CR just before it is dropped. pos and end mark the unread part of the buffer.
 * A line found there is cut straight from it, while a longer one is gathered into a
 * LineOutputBuffer across refills. readLine and close lock the same stream, and close nulls the
 * buffer, which later reads report as an IOException.
 */
package app.diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Objects;

public final class LineReader implements Closeable {
    public int pos;
    public int end;
    public final InputStream in;
    public final Charset charset;
    public byte[] buf;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        Objects.requireNonNull(charset);
        // Only US-ASCII is accepted, so each byte is one character and scanning for bytes 10 and
        // 13 finds line ends exactly.
        if (!charset.equals(Util.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = fileInputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public final String readLine() throws IOException {
        int lineEnd;
        synchronized (this.in) {
            byte[] buffer = this.buf;
            if (buffer != null) {
                // An exhausted buffer is refilled first; end of stream before any byte throws
                // EOFException rather than returning null.
                if (this.pos >= this.end) {
                    int length = buffer.length;
                    int read = this.in.read(buffer, 0, length);
                    if (read != -1) {
                        this.pos = 0;
                        this.end = read;
                    } else {
                        throw new EOFException();
                    }
                }
                for (int index = this.pos; index != this.end; index++) {
                    byte[] current = this.buf;
                    if (current[index] == 10) {
                        int start = this.pos;
                        // A CR directly before the LF is excluded, e.g. a, b, CR, LF gives "ab";
                        // pos then moves past the LF.
                        if (index != start && current[index - 1] == 13) {
                            lineEnd = index - 1;
                        } else {
                            lineEnd = index;
                        }
                        String line = new String(current, start, lineEnd - start, this.charset.name());
                        this.pos = index + 1;
                        return line;
                    }
                }
                int bufferedEnd = this.end;
                int bufferedPos = this.pos;
                // No LF in the buffered bytes: the rest is copied out and more is read, starting
                // with room for those bytes plus 80.
                LineOutputBuffer output = new LineOutputBuffer(this, (bufferedEnd - bufferedPos) + 80);
                while (true) {
                    byte[] pending = this.buf;
                    int start = this.pos;
                    output.write(pending, start, this.end - start);
                    // end is -1 while refilling, so if read throws, pos is at or past end and the
                    // next call refills.
                    this.end = -1;
                    byte[] refill = this.buf;
                    int refillLength = refill.length;
                    int read = this.in.read(refill, 0, refillLength);
                    if (read != -1) {
                        this.pos = 0;
                        this.end = read;
                        for (int index = 0; index != this.end; index++) {
                            byte[] current = this.buf;
                            if (current[index] == 10) {
                                int lineStart = this.pos;
                                // A CR here, including one left at the end of the previous chunk,
                                // is stripped by LineOutputBuffer.toString.
                                if (index != lineStart) {
                                    output.write(current, lineStart, index - lineStart);
                                }
                                this.pos = index + 1;
                                return output.toString();
                            }
                        }
                    } else {
                        // If the stream ends with no LF, the bytes gathered so far are discarded
                        // and EOFException is thrown.
                        throw new EOFException();
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        synchronized (this.in) {
            // Repeat calls do nothing, because buf is null after the first one.
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }
}
