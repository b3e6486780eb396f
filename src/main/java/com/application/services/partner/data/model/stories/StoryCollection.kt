package com.application.services.partner.data.model.stories

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The stories of one campaign, in order, with the audio that plays under all of them.
 */
@Parcelize
data class StoryCollection(
    @Expose @SerializedName("stories") val stories: List<Story>? = null,
    @Expose @SerializedName("audio") val audio: Audio? = null,
) : Parcelable
