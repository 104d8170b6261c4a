// Stand-in for the Google Mobile Ads SDK (the ad service), which needs Google's ad servers: no ad
// is ever requested or shown.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code that every load of this stand-in ends in: the service had no ad to give. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The id is ignored here; the SDK records that device as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
