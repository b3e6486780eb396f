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
) : Parcelable
