/*
 * Snippet data for a header that switches between a collapsed and an expanded counter look. The
 * Gson-mapped expandableCounterConfig holds the content for each state, and the mutable
 * currentState records which one applies. The background comes from gradientColorData or bgColor,
 * both writable through the interfaces they override.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.GradientColorHolder

class AnimatedImageTextSnippetDataType1(
    @Expose @SerializedName("expandable_counter_config")
    val expandableCounterConfig: ExpandableCounterConfig? = null,
    gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    var currentState: ExpandableState = ExpandableState.COLLAPSED_STATE
) : BaseSnippetData(), SnippetItem, GradientColorHolder, BackgroundColorProvider {

    /**
     * Declared in the body so the interface property can be overridden while the constructor keeps
     * a parameter of the same name.
     */
    override var gradientColorData: GradientColorData? = gradientColorData

    /**
     * Compares exactly these four properties and ignores anything inherited from BaseSnippetData.
     * ExpandableCounterConfig defines no equals, so two snippets match only when they share the
     * same config instance. Toggling currentState also changes both equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedImageTextSnippetDataType1) return false
        if (expandableCounterConfig != other.expandableCounterConfig) return false
        if (gradientColorData != other.gradientColorData) return false
        if (bgColor != other.bgColor) return false
        return currentState == other.currentState
    }

    override fun hashCode(): Int {
        var result = expandableCounterConfig?.hashCode() ?: 0
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + currentState.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimatedImageTextSnippetDataType1(expandableCounterConfig=$expandableCounterConfig, gradientColorData=$gradientColorData, bgColor=$bgColor, currentState=$currentState)"
    }


}
