/*
 * Carries state handed along with a story: the current index, the story id, post-back parameters,
 * deeplink parameters, lock-down story data and an API call action. It has no Gson annotations and
 * implements Serializable, and its hand-written equals, hashCode and toString cover all six
 * fields.
 */
package com.zomato.android.zcommons.zStories.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * postBackParams is the only parameter without a default, so it must always be passed, though it
 * may be null. storyId defaults to an empty string rather than null.
 */
class ZStoryPiggybackData(
    val currentStoryIndex: Int = 0,
    var storyId: String? = "",
    val postBackParams: String?,
    val deeplinkParamsMap: Map<String, Any?>? = null,
    val lockDownStoryData: ZStoriesCollectionData? = null,
    val apiCallActionData: ApiCallActionData? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoryPiggybackData) return false

        if (currentStoryIndex != other.currentStoryIndex) return false
        if (storyId != other.storyId) return false
        if (postBackParams != other.postBackParams) return false
        if (deeplinkParamsMap != other.deeplinkParamsMap) return false
        if (lockDownStoryData != other.lockDownStoryData) return false
        if (apiCallActionData != other.apiCallActionData) return false

        return true
    }

    /**
     * The hash begins with currentStoryIndex itself. Because storyId is a var used here,
     * reassigning it changes the hash of an instance that is already stored in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        var result = currentStoryIndex
        result = 31 * result + (storyId?.hashCode() ?: 0)
        result = 31 * result + (postBackParams?.hashCode() ?: 0)
        result = 31 * result + (deeplinkParamsMap?.hashCode() ?: 0)
        result = 31 * result + (lockDownStoryData?.hashCode() ?: 0)
        result = 31 * result + (apiCallActionData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZStoryPiggybackData(" +
            "currentStoryIndex=$currentStoryIndex" +
            ", storyId=$storyId" +
            ", postBackParams=$postBackParams" +
            ", deeplinkParamsMap=$deeplinkParamsMap" +
            ", lockDownStoryData=$lockDownStoryData" +
            ", apiCallActionData=$apiCallActionData" +
            ")"
    }
}
