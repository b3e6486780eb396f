/*
 * Pairs an optional rating with an optional right-hand button, read by Gson from "rating" and
 * "right_button", with value equality generated by the data class.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

import java.io.Serializable

data class RatingContainerData(
    @Expose
    @SerializedName("rating")
    val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : Serializable
