// Stand-in for an ads SDK helper that only keeps its kind.
package com.google.android.gms.internal.ads;

public final class KindHolder {
    public final int kind;

    public KindHolder() {
        this(0);
    }

    public KindHolder(int kind) {
        this.kind = kind;
    }
}
