/*
 * Holds tags from "items" and floats from "weights" as two separate nullable lists; nothing here
 * checks that their lengths match.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagsDataWithWeight(
    @Expose @SerializedName("items")
    val tagsList: List<CustomTagData>? = null,

    @Expose @SerializedName("weights")
    val weights: List<Float>? = null
) : Serializable
