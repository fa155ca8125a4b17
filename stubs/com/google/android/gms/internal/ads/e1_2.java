// Stand-in for the consent SDK's (UMP) ConsentDebugSettings: n = test device, o = debug geography.
package com.google.android.gms.internal.ads;

public final class e1_2 {
    public boolean n;
    public int o;

    public e1_2(int kind) {
    }
}
