/*
 * Holds a request's headers in a case-insensitive map, with a slot for its parsed cache
 * directives.
 */
package http;

import java.util.Map;
import java.util.TreeMap;

public final class HttpRequest {
    /** Header names match in any case. */
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Parsed from headers on first use. */
    public CacheDirectives cacheControl;
}
