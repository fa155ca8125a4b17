// Stand-in for the consent SDK's (UMP) ConsentDebugSettings: testDevice, debugGeography.
package com.google.android.gms.internal.ads;

public final class ConsentDebugSettings {
    public boolean testDevice;
    public int debugGeography;

    public ConsentDebugSettings(int kind) {
    }
}
