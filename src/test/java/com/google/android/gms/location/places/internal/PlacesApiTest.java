/*
 * Tests the Places client layer. A GoogleApiClient built with both Places2 APIs must yield a
 * GeoDataClient and a PlaceDetectionClient whose PlacesParams carry the app's package and the
 * account. PlacesParams is checked through its parcel form: a round trip, unknown field ids
 * skipped, and absent fields left at null or 0. It is also checked for equality over all six
 * fields. The last test covers how each client turns a binder into its service interface.
 */
package com.google.android.gms.location.places.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.places.Places2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PlacesApiTest {

    /**
     * A null name skips setAccountName, leaving the account unset, which the params then print as
     * accountName=null.
     */
    private static GoogleApiClient apiClient(String accountName) {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(ApplicationProvider.<Context>getApplicationContext())
                .addApi(Places2.geoDataApi).addApi(Places2.placeDetectionApi);
        return (accountName == null ? builder : builder.setAccountName(accountName)).build();
    }

    /**
     * The raw Api.AnyClientKey cast lets getClient accept a key from an Api of unknown type. The
     * result is cast to GmsClient, so both Places clients must extend it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static GmsClient client(GoogleApiClient apiClient, Api<?> api) {
        return (GmsClient) apiClient.getClient((Api.AnyClientKey) api.getClientKey());
    }

    /**
     * Reads the private placesParams field of the concrete client class and relies on
     * PlacesParams.toString printing name=value pairs.
     */
    private static String paramsOf(GmsClient client) throws Exception {
        Field params = client.getClass().getDeclaredField("placesParams");
        params.setAccessible(true);
        return params.get(client).toString();
    }

    @Test
    public void bothApisBuildTheirClientsForTheCallingApp() throws Exception {
        GoogleApiClient withAccount = apiClient("user@example.com");
        GoogleApiClient withoutAccount = apiClient(null);
        for (Api<?> api : new Api<?>[]{Places2.geoDataApi, Places2.placeDetectionApi}) {
            String params = paramsOf(client(withAccount, api));
            assertTrue(params, params.contains("clientPackageName=com.elrivio.liveearthmap"));
            assertTrue(params, params.contains("accountName=user@example.com"));
            assertTrue(paramsOf(client(withoutAccount, api)).contains("accountName=null"));
        }
        assertTrue(client(withAccount, Places2.geoDataApi) instanceof GeoDataClient);
        assertTrue(client(withAccount, Places2.placeDetectionApi) instanceof PlaceDetectionClient);
    }

    /**
     * Writes the params into a new parcel, rewinds to position 0 and reads them back through
     * CREATOR. Without the rewind, reading would start after the written data.
     */
    private static PlacesParams roundTrip(PlacesParams params) {
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return PlacesParams.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void placesParamsRoundTripThroughAParcel() {
        // full sets every field, while sparse leaves the third and fourth strings null and both
        // ints 0, so nulls and zeros must survive the trip too.
        PlacesParams full = new PlacesParams("com.elrivio.liveearthmap", "en-GB", "user@example.com", "gcore", 12451000, 3);
        PlacesParams sparse = new PlacesParams("com.elrivio.liveearthmap", "fr", null, null, 0, 0);
        assertEquals(full, roundTrip(full));
        assertEquals(full.hashCode(), roundTrip(full).hashCode());
        assertEquals(sparse, roundTrip(sparse));
    }

    @Test
    public void unknownParcelFieldsAreSkippedAndAbsentOnesStayEmpty() {
        // Ids 1, 2 and 7 land in the first, second and last constructor arguments, as the expected
        // value shows. The reader keeps nothing from id 5, so its 99 must be skipped by its size,
        // and the ids that are never written leave null and 0.
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "com.elrivio.liveearthmap", false);
        SafeParcelWriter.writeString(parcel, 2, "de", false);
        SafeParcelWriter.writeInt(parcel, 5, 99);
        SafeParcelWriter.writeInt(parcel, 7, 4);
        // Writes the object's total size into the header opened by beginObjectHeader; the reader
        // uses that size to find where the object ends.
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        assertEquals(new PlacesParams("com.elrivio.liveearthmap", "de", null, null, 0, 4),
                PlacesParams.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void placesParamsDifferInAnyField() {
        PlacesParams params = new PlacesParams("a.b", "en", "acc", "gc", 1, 2);
        assertEquals(params, new PlacesParams("a.b", "en", "acc", "gc", 1, 2));
        // Each entry differs from params in exactly one of the six fields, two of them by a null
        // string. equals must therefore compare every field and cope with nulls.
        PlacesParams[] others = {new PlacesParams("a.c", "en", "acc", "gc", 1, 2), new PlacesParams("a.b", "de", "acc", "gc", 1, 2),
                new PlacesParams("a.b", "en", null, "gc", 1, 2), new PlacesParams("a.b", "en", "acc", null, 1, 2),
                new PlacesParams("a.b", "en", "acc", "gc", 9, 2), new PlacesParams("a.b", "en", "acc", "gc", 1, 9)};
        for (PlacesParams other : others) {
            assertNotEquals(other.toString(), params, other);
        }
        // equals(null) must return false rather than throw.
        assertNotEquals(params, null);
    }

    @Test
    public void serviceInterfacesAreLocalProxiedOrAbsent() {
        GoogleApiClient apiClient = apiClient(null);
        GeoDataClient geoData = (GeoDataClient) client(apiClient, Places2.geoDataApi);
        PlaceDetectionClient detection = (PlaceDetectionClient) client(apiClient, Places2.placeDetectionApi);
        // A null binder gives no service interface at all.
        assertNull(geoData.createServiceInterface(null));
        assertNull(detection.createServiceInterface(null));

        // A binder carrying a local interface under the client's own descriptor must give back
        // that same object, unwrapped.
        Binder localGeoData = new Binder();
        GeoDataService geoDataService = () -> localGeoData;
        localGeoData.attachInterface(geoDataService, geoData.getServiceDescriptor());
        assertSame(geoDataService, geoData.createServiceInterface(localGeoData));
        Binder localDetection = new Binder();
        PlaceDetectionService detectionService = () -> localDetection;
        localDetection.attachInterface(detectionService, detection.getServiceDescriptor());
        assertSame(detectionService, detection.createServiceInterface(localDetection));

        // A plain Binder has nothing attached, so each client wraps it in its own proxy type, and
        // the proxy hands back the same binder.
        Binder remote = new Binder();
        IInterface geoDataProxy = geoData.createServiceInterface(remote);
        IInterface detectionProxy = detection.createServiceInterface(remote);
        assertTrue(geoDataProxy instanceof GeoDataServiceProxy);
        assertTrue(detectionProxy instanceof PlaceDetectionServiceProxy);
        assertSame(remote, geoDataProxy.asBinder());
        assertSame(remote, detectionProxy.asBinder());
    }
}
