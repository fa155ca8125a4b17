// Stand-in for the ads SDK's request error (VolleyError role).
package com.google.android.gms.internal.ads;

public class s6_2 extends Exception {
    public s6_2() {
    }

    public s6_2(String message) {
        super(message);
    }
}
