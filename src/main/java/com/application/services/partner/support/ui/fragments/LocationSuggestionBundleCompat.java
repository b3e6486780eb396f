/*
 * Reads the LocationSuggestion parcelable stored under "location_details" from a Bundle, using the
 * typed getParcelable overload from Android API 33.
 */
package com.application.services.partner.support.ui.fragments;

import android.os.Bundle;

import com.application.services.partner.data.LocationSuggestion;

public final /* synthetic */ class LocationSuggestionBundleCompat {
    public static Object getLocationDetails(Bundle bundle) {
        return bundle.getParcelable("location_details", LocationSuggestion.class);
    }
}
