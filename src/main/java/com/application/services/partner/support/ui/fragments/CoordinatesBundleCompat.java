/*
 * Reads the Coordinates parcelable stored under "key_coordinates" from a Bundle, using the typed
 * getParcelable overload from Android API 33.
 */
package com.application.services.partner.support.ui.fragments;

import android.os.Bundle;

import com.application.services.partner.data.Coordinates;

public final /* synthetic */ class CoordinatesBundleCompat {
    public static Object getCoordinates(Bundle bundle) {
        return bundle.getParcelable("key_coordinates", Coordinates.class);
    }
}
