/*
 * Callback that passes the sheet to its micPermissionRequester's requestPermission call.
 */
package com.application.services.partner.screens.locationaudio

internal class PermissionRequestAction(private val sheet: LocationAudioBottomSheet) : Function0<Unit> {
    override fun invoke() {
        sheet.micPermissionRequester.requestPermission(sheet)
    }
}
