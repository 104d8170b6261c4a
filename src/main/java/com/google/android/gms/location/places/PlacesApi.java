/*
 * Marker interface with no methods, implemented by EmptyPlacesApi.
 */
package com.google.android.gms.location.places;

@Deprecated
public interface PlacesApi {

}
