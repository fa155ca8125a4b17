// Stand-in for the ads SDK's out-of-context callback; keeps the last pair it was handed.
package com.google.android.gms.internal.ads;

import ads.client.OutOfContextCallbackStub;

public class OutOfContextCallbackImpl extends OutOfContextCallbackStub {
    public String first;
    public String second;

    public OutOfContextCallbackImpl() {
        super("com.google.android.gms.ads.internal.client.IOutOfContextCallback");
    }

    @Override
    public void handleResult(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
