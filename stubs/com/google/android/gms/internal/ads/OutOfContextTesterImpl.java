// Stand-in for the ads SDK's out-of-context tester; keeps the last arguments it was handed.
package com.google.android.gms.internal.ads;

import ads.client.OutOfContextTesterStub;

import wrapper.RemoteObject;

public class OutOfContextTesterImpl extends OutOfContextTesterStub {
    public String name;
    public RemoteObject first;
    public RemoteObject second;

    public OutOfContextTesterImpl() {
        super("com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public void testOutOfContext(String name, RemoteObject first, RemoteObject second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }
}
