/*
 * Shows an indefinite snackbar announcing a downloaded update; its RESTART action is handled by a
 * ViewClickHandler built with the received AppUpdateManager.
 */
package com.elsavo.app.v2.serviceable

import com.google.android.play.core.appupdate.AppUpdateManager
import com.elsavo.app.v2.parchi.ViewClickHandler

class UpdateDownloadedSnackbarHandler(private val fragment: HPServiceableFragment) :
    (AppUpdateManager) -> Unit {
    override fun invoke(p1: AppUpdateManager) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its action is
        // tapped.
        val snackbar = com.google.android.material.snackbar.Snackbar.make(
            binding.root,
            "An update has just been downloaded.",
            com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            "RESTART",
            ViewClickHandler(
                p1,
                17
            )
        )
        snackbar.show()

    }

    val binding get() = fragment.binding
}
