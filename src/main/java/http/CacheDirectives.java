/*
 * Parses the Cache-Control header into flags and a max age, which HttpResponse builds on first use
 * and keeps.
 */
package http;

import java.util.Locale;
import java.util.Map;

/**
 * The Cache-Control directives the cache rules read.
 */
public final class CacheDirectives {
    /**
     * -1 means no max-age was given; with no header at all, this and every flag keep their
     * defaults.
     */
    public int maxAgeSeconds = -1;
    public boolean isPublic;
    public boolean isPrivate;
    public boolean noStore;

    /** Reads the Cache-Control header, e.g. "no-store" or "public, max-age=60". */
    public static CacheDirectives parse(Map<String, String> headers) {
        CacheDirectives directives = new CacheDirectives();
        String value = headers.get("Cache-Control");
        if (value == null) {
            return directives;
        }
        // The value is lower-cased first, so PUBLIC and public match alike; s-maxage does not
        // start with max-age= and is ignored.
        for (String token : value.toLowerCase(Locale.US).split(",")) {
            token = token.trim();
            if (token.equals("no-store")) {
                directives.noStore = true;
            } else if (token.equals("public")) {
                directives.isPublic = true;
            } else if (token.startsWith("private")) {
                // startsWith also accepts the private="field" form.
                directives.isPrivate = true;
            } else if (token.startsWith("max-age=")) {
                // Example: "public, max-age=60" gives isPublic and 60; a value that is not a whole
                // number makes parseInt throw NumberFormatException.
                directives.maxAgeSeconds = Integer.parseInt(token.substring(8).trim());
            }
        }
        return directives;
    }
}
