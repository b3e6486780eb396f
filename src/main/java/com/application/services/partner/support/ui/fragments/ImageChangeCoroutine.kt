package com.application.services.partner.support.ui.fragments

import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run after a file upload in the outlet info screen.
 * Waits for the launched job, then refreshes the restaurant in the view model and rebinds the photo section.
 */
internal class ImageChangeCoroutine (
    private val fragment: OutletInfoFragment,
) {
    suspend fun run(it: CoroutineScope) {
        val retryJob = ConfigManager.launchWithRetry(it)
        // Waits for the job before reading AppPreferences2.restaurant, so the rebind sees the
        // value left after completion.
        retryJob.join()
        fragment.viewModel?.restaurant = AppPreferences2.restaurant
        fragment.bindPhotoSection()
    }
}
