/*
 * A private suspending extension on the fragment that only awaits autoAdvanceAfterDelay.
 */
package com.zomato.android.zcommons.zStories

private suspend fun ZStoryFragmentType3.showVolumeIcon() {
    autoAdvanceAfterDelay()
}
