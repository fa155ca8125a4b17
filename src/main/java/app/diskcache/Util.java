/*
 * Holds the charset in which the disk cache journal is written.
 */
package app.diskcache;

import java.nio.charset.Charset;

public final class Util {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
}
