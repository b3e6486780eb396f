package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Action data of a post order review; the rating is set from the star bar before the action is
 * handed on.
 */
data class PostOrderReviewActionData(
    @Expose @SerializedName("rating") var rating: Int? = null
) : Serializable
