/*
 * PlacesApi implementation with no members, exposed by Places2.placesApi.
 */
package com.google.android.gms.location.places.internal;

import com.google.android.gms.location.places.PlacesApi;

public final class EmptyPlacesApi implements PlacesApi {
}
