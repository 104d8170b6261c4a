package com.google.android.gms.location.places;

/**
 * Empty interface; Places2.placesClient holds an EmptyPlacesImpl of this type.
 */
@Deprecated
public interface Places {

}
