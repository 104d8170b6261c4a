/*
 * Holds the static Api descriptors for the geo data and place detection services. Each one pairs a
 * display name with the builder that creates its client and a private ClientKey typed to that
 * client class. The two deprecated fields expose Places and PlacesApi objects that have no
 * members.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.places.internal.EmptyPlacesApi;
import com.google.android.gms.location.places.internal.EmptyPlacesImpl;
import com.google.android.gms.location.places.internal.GeoDataClient;
import com.google.android.gms.location.places.internal.GeoDataClientBuilder;
import com.google.android.gms.location.places.internal.PlaceDetectionClient;
import com.google.android.gms.location.places.internal.PlaceDetectionClientBuilder;

@Deprecated
public final class Places2 {
    /**
     * Kept private, so only the two Api objects below carry these keys.
     */
    private static final Api.ClientKey<GeoDataClient> geoDataClientKey = new Api.ClientKey<>();
    private static final Api.ClientKey<PlaceDetectionClient> placeDetectionClientKey = new Api.ClientKey<>();
    public static final Api<PlacesOptions> geoDataApi = new Api<>("Places.GEO_DATA_API", new GeoDataClientBuilder(), geoDataClientKey);
    public static final Api<PlacesOptions> placeDetectionApi = new Api<>("Places.PLACE_DETECTION_API", new PlaceDetectionClientBuilder(), placeDetectionClientKey);
    @Deprecated
    public static final Places placesClient = new EmptyPlacesImpl();
    @Deprecated
    public static final PlacesApi placesApi = new EmptyPlacesApi();
}
