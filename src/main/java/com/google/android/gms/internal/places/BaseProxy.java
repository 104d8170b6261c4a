package com.google.android.gms.internal.places;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the Places service proxies: an IInterface over a remote binder and the descriptor of
 * the interface it speaks.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
