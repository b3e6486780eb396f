package com.application.services.partner.ui.fragments.stories

import kotlinx.coroutines.delay

// Waits for the configured trigger delay (in seconds) before completing.
internal suspend fun type7AnimationDelay(
    fragment: SingleStoryFragment,
    onComplete: () -> Unit,
) {
    // triggerDelay is in seconds; 1.5 becomes 1500 ms. Missing data gives no wait.
    delay(fragment.story?.type7Data?.snapshotConfig?.triggerDelay?.times(1000)?.toLong() ?: 0L)
    onComplete.invoke()
}
