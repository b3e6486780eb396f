package com.zomato.android.zcommons.zStories

import com.zomato.commons.network.NetworkResource

/**
 * Adapts the fragment's handleResult to a plain function type for network results.
 */
class ZStoriesResultHandler(
    private val fragment: ZStoriesParentFragment
): ((NetworkResource) -> Unit) {

    override fun invoke(it: NetworkResource) {
        fragment.handleResult(it)
    }
}
