package com.application.services.partner.support.ui.fragments

import android.view.View

internal class SearchLocationClickListener(
    private val sheet: SearchLocationBottomSheet,
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        // Asks for permission only when it is not already granted; the granted and GPS-off actions
        // handle the result.
        if (sheet.locationService.hasLocationPermissions()) {
            sheet.requestCurrentLocation()
        } else {
            sheet.locationService.requestLocationPermission(
                onPermissionGranted = OnLocationGrantedAction(sheet),
                onGpsDisabled = OnLocationDeniedAction(sheet)
            )
        }
    }
}
