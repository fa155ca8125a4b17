/*
 * Response holder with a status code, case-insensitive headers and a Cache-Control parse that is
 * built on the first cacheControl call.
 */
package http;

import java.util.Map;
import java.util.TreeMap;

public final class HttpResponse {
    public int code;
    /** Header names match in any case. */
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private CacheDirectives cacheControl;

    public HttpResponse(int code) {
        this.code = code;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public CacheDirectives cacheControl() {
        if (cacheControl == null) {
            // Parsed once and then cached, so header changes made after the first call are not
            // seen.
            cacheControl = CacheDirectives.parse(headers);
        }
        return cacheControl;
    }
}
