/*
 * Places implementation with no members, exposed by Places2.placesClient.
 */
package com.google.android.gms.location.places.internal;

import com.google.android.gms.location.places.Places;

public final class EmptyPlacesImpl implements Places {
}
