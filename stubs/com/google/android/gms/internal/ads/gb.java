// Stand-in for the ads SDK's out-of-context callback; keeps the last pair it was handed.
package com.google.android.gms.internal.ads;

import ads.client.OutOfContextCallbackStub;

public class gb extends OutOfContextCallbackStub {
    public String first;
    public String second;

    public gb() {
        super("com.google.android.gms.ads.internal.client.IOutOfContextCallback");
    }

    @Override
    public void handleResult(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
