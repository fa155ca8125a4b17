// Stand-in for the ads SDK's request error (VolleyError role).
package com.google.android.gms.internal.ads;

public class RequestError extends Exception {
    public RequestError() {
    }

    public RequestError(String message) {
        super(message);
    }
}
