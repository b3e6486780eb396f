/*
 * Pairs a story page type string with its decoded page object. The JsonAdapter annotation sends
 * every Gson parse of this class through ZStoriesDeserialiser.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(ZStoriesDeserialiser::class) data class ZStoriesNetworkData(
    @SerializedName("story_page_type") @Expose val type: String? = null,
    @JvmField val storyPageData: Any? = null
) : Serializable {
    companion object
}
