// Stand-in for an ads SDK listener type (only named as a parameter type).
package com.google.android.gms.internal.ads;

public interface ContentUrlListener {
}
