/*
 * Holds a stories response that Gson reads from the JSON keys named in @SerializedName. It carries
 * the story collections, the progress bar colors, an animation-settings flag, an optional top
 * container and the paging fields hasMore, hasPrevious, nextApiCallCounter and postBodyParams.
 * equals, hashCode and toString are written by hand over all nine constructor properties, so two
 * instances with equal field values compare equal and hash alike. Because it implements
 * Serializable, Java serialization of an instance succeeds only if the objects held in its fields
 * are serializable too.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Only the first four parameters have no default, so a Kotlin caller must always pass them, even
 * as null. The paging fields and topContainer default to null.
 */
class ZStoriesResponseData(
    @SerializedName("story_collections") @Expose val storyCollections: List<ZStoriesCollectionData>?,
    @SerializedName("progress_bg_color") @Expose val progressBgColor: ColorData?,
    @SerializedName("progress_color") @Expose val progressColor: ColorData?,
    @SerializedName("show_animation_settings") @Expose
    val shouldShowAnimationSettings: Boolean?,
    @SerializedName("top_container") @Expose val topContainer: ZVibesTopContainer? = null,
    @SerializedName("has_more") @Expose val hasMore: Boolean? = null,
    @SerializedName("has_previous") @Expose val hasPrevious: Boolean? = null,
    @SerializedName("next_api_call_counter") @Expose val nextApiCallCounter: Int? = null,
    @SerializedName("post_body") @Expose val postBodyParams: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoriesResponseData) return false

        // The collections are compared with List equality, which checks size and then each element
        // in order, so the same collections in a different order are unequal.
        if (storyCollections != other.storyCollections) return false
        if (progressBgColor != other.progressBgColor) return false
        if (progressColor != other.progressColor) return false
        if (shouldShowAnimationSettings != other.shouldShowAnimationSettings) return false
        if (topContainer != other.topContainer) return false
        if (hasMore != other.hasMore) return false
        if (hasPrevious != other.hasPrevious) return false
        if (nextApiCallCounter != other.nextApiCallCounter) return false
        if (postBodyParams != other.postBodyParams) return false

        return true
    }

    /**
     * Starts from the hash of storyCollections, then for each further field multiplies by 31 and
     * adds that field's hash, using 0 for null. Fields are taken in the same order equals checks
     * them, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = storyCollections?.hashCode() ?: 0
        result = 31 * result + (progressBgColor?.hashCode() ?: 0)
        result = 31 * result + (progressColor?.hashCode() ?: 0)
        result = 31 * result + (shouldShowAnimationSettings?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (hasMore?.hashCode() ?: 0)
        result = 31 * result + (hasPrevious?.hashCode() ?: 0)
        result = 31 * result + (nextApiCallCounter?.hashCode() ?: 0)
        result = 31 * result + (postBodyParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZStoriesResponseData(" +
            "storyCollections=$storyCollections" +
            ", progressBgColor=$progressBgColor" +
            ", progressColor=$progressColor" +
            ", shouldShowAnimationSettings=$shouldShowAnimationSettings" +
            ", topContainer=$topContainer" +
            ", hasMore=$hasMore" +
            ", hasPrevious=$hasPrevious" +
            ", nextApiCallCounter=$nextApiCallCounter" +
            ", postBodyParams=$postBodyParams" +
            ")"
    }
}
