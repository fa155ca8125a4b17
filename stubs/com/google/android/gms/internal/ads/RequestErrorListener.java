// Stand-in for the ads SDK's request error listener (Volley ErrorListener role).
package com.google.android.gms.internal.ads;

public interface RequestErrorListener {
    void onErrorResponse(RequestError error);
}
