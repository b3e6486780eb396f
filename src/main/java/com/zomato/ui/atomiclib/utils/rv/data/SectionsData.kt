package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionsData(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("width")
    private val width: Int? = null,

    @Expose
    @SerializedName("height")
    private val height: Int? = null,

    ) : Serializable {
    /**
     * Explicit getters stand in for the private width and height; either may be null when the
     * field is absent from the JSON.
     */
    fun getWidth(): Int? {
        return width
    }

    fun getHeight(): Int? {
        return height
    }

    /**
     * Position is declared in the body, so it is left out of equals, hashCode and copy and resets
     * to 0 on copy.
     */
    var position : Int = 0

    /** The columns this section spans in a staggered grid: its parent snippet's column count. */
    var colSpan: Int = 1
}
