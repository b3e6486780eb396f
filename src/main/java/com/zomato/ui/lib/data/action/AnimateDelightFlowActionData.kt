/*
 * Serializable Gson payload holding an optional list of DelightAnimationData entries read from the
 * animations key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnimateDelightFlowActionData(


    @SerializedName("animations")
    @Expose
    private val animations: List<DelightAnimationData>? = null

) : Serializable
