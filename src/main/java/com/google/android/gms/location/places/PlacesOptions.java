/*
 * Options type for the places Api objects; every instance holds null strings and a zero version,
 * so all instances are interchangeable.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Locale;

@Deprecated
public final class PlacesOptions implements Api.ApiOptions.Optional {
    public final String accountName;
    public final int apiVersion;
    public final String gCoreClientName;
    private final Locale locale;
    public final String packageName;

    public static final class PlacesOptionsBuilder {
        private int bits;

        public static PlacesOptions createDefault() {
            return new PlacesOptions((byte) 0);
        }
    }

    private PlacesOptions() {
        this.accountName = null;
        this.packageName = null;
        this.apiVersion = 0;
        this.gCoreClientName = null;
        this.locale = null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every compared pair is a constant, so any PlacesOptions equals any other and the fields
        // are never read.
        return (obj instanceof PlacesOptions) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(Integer.valueOf(0), Integer.valueOf(0)) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes the same constants equals uses, so every instance has the same hash.
        return Arrays.hashCode(new Object[]{null, null, Integer.valueOf(0), null, null});
    }

    /**
     * The byte parameter is ignored; it only gives createDefault a non-private constructor.
     */
    PlacesOptions(byte b) {
        this();
    }
}
