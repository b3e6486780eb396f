package com.application.services.partner.support.ui.fragments

import android.view.View

internal class SearchLocationClickListener(
    private val sheet: SearchLocationBottomSheet,
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        // Asks for permission only when it is not already granted; the granted and denied actions
        // handle the result.
        if (sheet.locationService.isGranted()) {
            sheet.requestCurrentLocation()
        } else {
            sheet.locationService.requestPermission(
                onPermissionGranted = OnLocationGrantedAction(sheet),
                onPermissionDenied = OnLocationDeniedAction(sheet)
            )
        }
    }
}
