/*
 * Suspend action that hides the fragment's volume icon when invoked; a null icon leaves nothing to
 * change.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class HideVolumeIconAction(val fragment: ZStoryFragmentType3) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.volumeIcon?.visibility = View.GONE;
    }
}
