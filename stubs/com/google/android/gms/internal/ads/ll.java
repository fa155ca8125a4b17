// Stand-in for an ads SDK helper that only keeps its kind.
package com.google.android.gms.internal.ads;

public final class ll {
    public final int kind;

    public ll() {
        this(0);
    }

    public ll(int kind) {
        this.kind = kind;
    }
}
