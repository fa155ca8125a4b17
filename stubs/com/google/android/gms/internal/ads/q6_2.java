// Stand-in for the ads SDK's request error listener (Volley ErrorListener role).
package com.google.android.gms.internal.ads;

public interface q6_2 {
    void f(s6_2 error);
}
