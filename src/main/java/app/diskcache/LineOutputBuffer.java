/*
 * Collects the bytes of a line that spans several reads of LineReader's buffer; toString decodes
 * them in the reader's charset, dropping one trailing carriage return, so bytes a, b, CR give
 * "ab".
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineOutputBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineOutputBuffer(LineReader lineReader, int size) {
        super(size);
        this.reader = lineReader;
    }

    @Override // java.io.ByteArrayOutputStream
    public final String toString() {
        int length = this.count;
        // Drop a trailing carriage return
        if (length > 0) {
            byte[] bytes = this.buf;
            if (bytes[length - 1] == 13) {
                length--;
            }
        }
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
