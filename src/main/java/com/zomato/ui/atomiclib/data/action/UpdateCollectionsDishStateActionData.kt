/*
 * Gson-mapped payload giving a new state for one entity in a collection, with the collection's
 * title and subtitle display info; every field is private and defaults to null when its key is
 * missing.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TitleTextData
import java.io.Serializable

data class UpdateCollectionsDishStateActionData(
    @Expose @SerializedName("entity_id") private val entityId: String? =null,
    @Expose @SerializedName("state") private val state: String? = null,
    @Expose @SerializedName("collection_title") private val collectionName: TitleTextData? = null,
    @Expose @SerializedName("display_subtitle_info") private val displaySubtitleInfo: DisplaySubtitleInfoData? = null
) : Serializable {
    /**
     * The empty companion object lets extension functions and properties be declared on the
     * class's Companion.
     */
    companion object
}
