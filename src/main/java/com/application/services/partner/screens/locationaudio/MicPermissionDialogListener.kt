package com.application.services.partner.screens.locationaudio

/**
 * The "allow" button of the microphone rationale: asks the system for the permission with the
 * sheet's request code, so the answer reaches the sheet's onRequestPermissionsResult.
 */
class MicPermissionDialogListener(private val sheet: LocationAudioBottomSheet) : () -> Unit {
    override fun invoke() {
        val requester = sheet.micPermissionRequester
        @Suppress("DEPRECATION")
        sheet.requestPermissions(requester.permissions, requester.requestCode)
    }
}
