/*
 * Rebuilds a PlacesParams from a SafeParcel by reading tagged fields up to the end given by the
 * object header, then passing them to the public constructor.
 */
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlacesParamsCreator implements Parcelable.Creator<PlacesParams> {
    @Override
    public final PlacesParams createFromParcel(Parcel parcel) {
        String gCoreClientName = null;
        // Validates the header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int flags = 0;
        String clientPackageName = null;
        String locale = null;
        String accountName = null;
        // Fields may arrive in any order; each header int carries the field id and its size.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 1:
                    clientPackageName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    locale = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    accountName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    gCoreClientName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    flags = SafeParcelReader.readInt(parcel, readInt);
                    break;
                // Unknown ids, including 5, are skipped by their declared size, so extra fields do
                // not stop the read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position did not land exactly on the computed end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep their initial null or zero; for example, a parcel
        // with only ids 1 and 2 gives null names, version 0 and flags 0.
        return new PlacesParams(clientPackageName, locale, accountName, gCoreClientName, versionCode, flags);
    }

    @Override
    public final PlacesParams[] newArray(int i) {
        return new PlacesParams[i];
    }
}
