/*
 * Suspend action that waits 100 ms before showing the fragment's image; if the calling coroutine
 * is cancelled during the wait, the image stays hidden.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ShowProgressAfterDelay(val fragment: ZStoryFragmentType4) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(100);
        fragment.binding?.image?.visibility = View.VISIBLE;
    }
}
