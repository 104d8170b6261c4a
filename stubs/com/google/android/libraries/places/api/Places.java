// Stand-in for the Places SDK (Google's Places server): the place search in this folder looks
// places up with the platform's Geocoder, so it needs no API key.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private Places() {
    }

    /**
     * Ignores the context and the key, which the real call stores for its client.
     */
    public static void initialize(Context context, String apiKey) {
    }
}
