/*
 * Starts the delayed hiding of the volume icon in the given scope.
 */
package com.zomato.android.zcommons.zStories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ZStoryFragmentType4.showVolumeIcon(scope: CoroutineScope) {
    scope.launch {
        volumeIconVisibility()
    }
}
