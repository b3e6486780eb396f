/*
 * Holds a tooltip title from JSON and coordinates that start as null and are set by the
 * RangeChangeListener callback. Because coordinates is a constructor property of a data class,
 * changing it also changes equals and hashCode.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToolTipAction(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,

    var coordinates: Pair<Int, Int>? = null
) : Parcelable, RangeChangeListener {

    override fun onValuesChanged(coordinates: Pair<Int, Int>) {
        // Only the latest pair is kept; each call replaces the previous value.
        this.coordinates = coordinates
    }
}
