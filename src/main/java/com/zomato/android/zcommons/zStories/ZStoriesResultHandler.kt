package com.zomato.android.zcommons.zStories

import com.zomato.commons.network.NetworkResource

/**
 * Adapts the fragment's handleApiResult to a plain function type for network results.
 */
class ZStoriesResultHandler(
    private val fragment: ZStoriesParentFragment
): ((NetworkResource<ZStoryTypePiggybackData>?) -> Unit) {

    override fun invoke(it: NetworkResource<ZStoryTypePiggybackData>?) {
        fragment.handleApiResult(it)
    }
}
