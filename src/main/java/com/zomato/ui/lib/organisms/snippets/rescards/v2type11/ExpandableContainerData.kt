/*
 * Holds the server-driven state of a card's expandable section, filled by Gson from the annotated
 * keys: an expanded flag, a right-side title, a list of subtitle rows and a background gradient.
 * Equality and hashing use exactly these four values, so two instances with the same content
 * compare equal whatever tracking state they inherit from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import java.io.Serializable

class ExpandableContainerData(
    @Expose
    @SerializedName("is_expanded")
    private var mIsExpanded: Boolean? = false,
    @Expose @SerializedName("right_title") val rightTitle: TextData2? = null,
    @Expose @SerializedName("expandable_subtitles") val expandableSubtitles: List<TitleRvData>? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null
) : BaseTrackingData(), Serializable {

    /**
     * Public read-write view of the private backing flag; because equals and hashCode read it,
     * setting it changes both the equality and the hash of an existing instance.
     */
    var isExpanded: Boolean?
        get() = mIsExpanded
        set(isExpanded) {
            mIsExpanded = isExpanded
        }

    override fun equals(other: Any?): Boolean {

        if (this === other)
            return true

        if (other !is ExpandableContainerData)
            return false

        // The is-check above guarantees a non-null ExpandableContainerData here, so neither the
        // cast nor the !! can fail.
        val container = other as ExpandableContainerData?

        if (isExpanded != container!!.isExpanded)
            return false

        if (rightTitle != container.rightTitle)
            return false

        if (expandableSubtitles != container.expandableSubtitles)
            return false

        return if (bgGradient != container.bgGradient) false else true

    }

    override fun hashCode(): Int {
        // A null flag hashes as 0, otherwise Boolean's hash is used; for example, false with the
        // other three values null gives 1237, then 38347, 1188757 and finally 36851467.
        var result = if (isExpanded != null) isExpanded!!.hashCode() else 0
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + if (expandableSubtitles?.hashCode() != null) expandableSubtitles.hashCode() else 0
        result = 31 * result + if (bgGradient?.hashCode() != null) bgGradient.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ExpandableContainerData(isExpanded=$isExpanded, rightTitle=$rightTitle, expandableSubtitles=$expandableSubtitles, bgGradient=$bgGradient)"
    }
}
