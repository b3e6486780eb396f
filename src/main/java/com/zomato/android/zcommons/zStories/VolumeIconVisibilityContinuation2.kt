package com.zomato.android.zcommons.zStories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits, then hides the volume icon on the main thread
internal suspend fun ZStoryFragmentType4.volumeIconVisibility() {
    // Suspends without blocking; the hide then runs on the main thread, since views must be
    // touched there.
    delay(volumeIconVisibilityDuration)
    withContext(Dispatchers.Main) {
        hideVolumeIcon()
    }
}
