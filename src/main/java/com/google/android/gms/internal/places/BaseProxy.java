/*
 * asBinder returns exactly the binder given to the constructor, so a subclass's asBinder result is
 * always its remote end.
 */
package com.google.android.gms.internal.places;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the Places service proxies: an IInterface over a remote binder. The proxies name the
 * descriptor of the interface they speak; they make no calls yet, so it is not kept.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
