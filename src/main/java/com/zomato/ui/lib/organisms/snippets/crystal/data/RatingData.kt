/*
 * Holds the rating a user picks, the tag and title lookups keyed by rating, and the chosen tag
 * ids.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * value is var so it can be changed in place. selectedTagIdList has no Expose or SerializedName,
 * so a Gson limited to Expose fields skips it.
 */
data class RatingData(
    @Expose
    @SerializedName("value")
    var value: Int? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("tag_map")
    val tagMap: RatingTagMap? = null,
    @Expose
    @SerializedName("tags")
    val tags: ArrayList<RatingTagData>? = null,
    @Expose
    @SerializedName("title_map")
    val titleMap: RatingTitleMap? = null,
    val selectedTagIdList: List<Int>? = null
) : Serializable
