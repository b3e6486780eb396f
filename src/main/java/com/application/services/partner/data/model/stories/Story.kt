package com.application.services.partner.data.model.stories

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One page of a campaign: pageType picks its layout, pageData holds what it shows.
 */
@Parcelize
data class Story(
    @Expose @SerializedName("page_type") val pageType: StoryPageType? = null,
    @Expose @SerializedName("page_data") val pageData: BaseStoryPageData? = null,
) : Parcelable {
    /** The page data under the name the page-change tracking reads. */
    val basePageData: BaseStoryPageData?
        get() = pageData

    /** How long the page shows, in seconds (the page data's duration). */
    val duration: Float?
        get() = pageData?.duration

    /** The page data read as a type 7 page (its overlay config and snapshot). */
    val type7Data: StoryPageType7Data?
        get() = pageData
}
