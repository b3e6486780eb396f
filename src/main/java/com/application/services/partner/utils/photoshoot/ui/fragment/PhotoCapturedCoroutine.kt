package com.application.services.partner.utils.photoshoot.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pops the back stack on the main dispatcher only after Lifecycle is RESUMED.
 */
internal suspend fun SelectPhotoFragment.popBackStackWhenResumed() {
    // Suspends until RESUMED, so popping never runs while the fragment is stopped and its state
    // may be saved.
    lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
        withContext(Dispatchers.Main) {
            parentFragmentManager.popBackStack()
        }
    }
}
