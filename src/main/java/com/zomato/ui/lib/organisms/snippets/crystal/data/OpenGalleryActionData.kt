package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

/**
 * images and index are var so they can be reassigned after parsing; index comes from
 * "initial_index". useDotsIndicator has no JSON key and defaults to false.
 */
data class OpenGalleryActionData (
    @SerializedName("images")
    @Expose
    var images : List<ImageData2>? = null,

    @SerializedName("initial_index")
    @Expose
    var index: Int? = null,

    @JvmField
    val useDotsIndicator : Boolean = false,

    @SerializedName("api_call_on_tap")
    @Expose
    private val apiCallData : ApiCallActionData? = null

): Serializable
{
    /** The gallery of [list] opened at [index], under the names a form page builds it with. */
    constructor(list: List<ImageData2>?, index: Int?) : this(images = list, index = index)
}
