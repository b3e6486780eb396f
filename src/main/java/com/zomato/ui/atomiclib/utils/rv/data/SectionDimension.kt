/*
 * Gson-mapped optional width and height; both are private with no getters, so callers see them
 * only via toString, equals or copy.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionDimension(
    @Expose
    @SerializedName("width")
    private val width: Int? = null,

    @Expose
    @SerializedName("height")
    private val height: Int? = null,

) : Serializable
