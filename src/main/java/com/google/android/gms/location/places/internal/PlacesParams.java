/*
 * Parcelable bundle of client details that the places clients build at construction: package name,
 * locale tag, account name, a second client name, a version code and flags. Both convenience
 * constructors turn a Locale into a string tag, fill the version code from
 * GOOGLE_PLAY_SERVICES_VERSION_CODE and set flags to zero. writeToParcel emits the fields under
 * SafeParcel ids 1 to 4, 6 and 7. PlacesParamsCreator reads the same ids back into the public
 * six-argument constructor, so both sides must change together.
 */
package com.google.android.gms.location.places.internal;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.Locale;

public final class PlacesParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlacesParams> CREATOR = new PlacesParamsCreator();
    /**
     * Takes the default locale once, at class initialisation, not on each use.
     */
    private static final PlacesParams DEFAULT_PARAMS = new PlacesParams("com.google.android.gms", Locale.getDefault());
    private final String accountName;
    private final String clientPackageName;
    private final String gCoreClientName;
    private final String locale;
    private final int versionCode;
    private final int flags;

    /**
     * Stores the arguments as given; the creator calls this with whatever the parcel held,
     * including nulls and zeros for absent fields.
     */
    public PlacesParams(String clientPackageName, String locale, String accountName, String gCoreClientName, int versionCode, int flags) {
        this.clientPackageName = clientPackageName;
        this.locale = locale;
        this.accountName = accountName;
        this.gCoreClientName = gCoreClientName;
        this.versionCode = versionCode;
        this.flags = flags;
    }

    private PlacesParams(String clientPackageName, Locale locale) {
        this(clientPackageName, getLanguageTag(locale), null, null, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE, 0);
    }

    public PlacesParams(String clientPackageName, Locale locale, String accountName) {
        this(clientPackageName, getLanguageTag(locale), accountName, null, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE, 0);
    }

    // Builds a "language-COUNTRY" tag by hand on platforms without Locale.toLanguageTag().
    private static String getLanguageTag(Locale locale) {
        // Below API 21 the tag is the language plus "-country" when a country is set, so
        // Locale("en", "US") gives "en-US" and Locale("fr") gives "fr"; variants and scripts are
        // dropped.
        if (Build.VERSION.SDK_INT < 21) {
            String piece;
            String language = locale.getLanguage();
            if (language == null) {
                language = "";
            }
            String country = locale.getCountry();
            if (country == null) {
                country = "";
            }
            String prefix = String.valueOf(language);
            String countryPart = "";
            // An empty country adds no hyphen, so the tag never ends in a bare "-".
            if (country.length() > 0) {
                piece = String.valueOf("-");
                countryPart = String.valueOf(country);
                countryPart = countryPart.length() != 0 ? piece.concat(countryPart) : new String(piece);
            }
            piece = String.valueOf(countryPart);
            return piece.length() != 0 ? prefix.concat(piece) : new String(prefix);
        }
        // From API 21 the platform method also keeps scripts and variants, so the same locale can
        // yield a longer tag than on older devices.
        return locale.toLanguageTag();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof PlacesParams)) {
            return false;
        }
        PlacesParams placesParams = (PlacesParams) obj;
        // locale and clientPackageName are compared with equals called on this object, so they
        // must be non-null here; the two optional names go through the null-tolerant
        // Objects.equal.
        return this.versionCode == placesParams.versionCode && this.flags == placesParams.flags && this.locale.equals(placesParams.locale) && this.clientPackageName.equals(placesParams.clientPackageName) && Objects.equal(this.accountName, placesParams.accountName) && Objects.equal(this.gCoreClientName, placesParams.gCoreClientName);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[]{this.clientPackageName, this.locale, this.accountName, this.gCoreClientName, Integer.valueOf(this.versionCode), Integer.valueOf(this.flags)});
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final String toString() {
        // Leaves out versionCode and flags, so two unequal objects can print alike.
        return Objects.toStringHelper(this).add("clientPackageName", this.clientPackageName).add("locale", this.locale).add("accountName", this.accountName).add("gCoreClientName", this.gCoreClientName).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObjectHeader later patches this header with the object's length, which the reader
        // uses to find where the object ends.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.clientPackageName, false);
        SafeParcelWriter.writeString(parcel, 2, this.locale, false);
        SafeParcelWriter.writeString(parcel, 3, this.accountName, false);
        SafeParcelWriter.writeString(parcel, 4, this.gCoreClientName, false);
        // Id 5 is not written; these ids must match the cases PlacesParamsCreator switches on.
        SafeParcelWriter.writeInt(parcel, 6, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 7, this.flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
