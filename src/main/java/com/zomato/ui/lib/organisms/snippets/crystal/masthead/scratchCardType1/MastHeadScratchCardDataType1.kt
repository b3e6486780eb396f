/*
 * Holds the data for a masthead scratch card: the embedded image-text snippet parsed from JSON,
 * plus a flag recording whether its appear animation has already been scheduled. The view reads
 * isAnimationPending to choose between a hidden-then-grow entry and a static one.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

class MastHeadScratchCardDataType1 (
    @Expose
    @SerializedName("scratch_snippet_data")
    var scratchCardData: V2ImageTextSnippetDataType40? = null,
    var hasAlreadyAnimated: Boolean? = null
) : MastHeadBaseData() {

    /**
     * True only when hasAlreadyAnimated is null or false and the snippet carries animationData.
     * For example, a null flag with animationData present gives true, and once the view sets the
     * flag to true it gives false.
     */
    fun isAnimationPending(): Boolean {
        val animationReData: V2ImageTextSnippetDataType40? = scratchCardData
        return hasAlreadyAnimated != true && animationReData?.animationData != null
    }
    /**
     * Compares only these two fields; fields inherited from MastHeadBaseData take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MastHeadScratchCardDataType1) return false
        if (scratchCardData != other.scratchCardData) return false
        if (hasAlreadyAnimated != other.hasAlreadyAnimated) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scratchCardData?.hashCode() ?: 0
        result = 31 * result + (hasAlreadyAnimated?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MastHeadScratchCardDataType1(scratchCardData=$scratchCardData, hasAlreadyAnimated=$hasAlreadyAnimated)"
}
