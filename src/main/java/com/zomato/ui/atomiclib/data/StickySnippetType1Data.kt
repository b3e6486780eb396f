/*
 * Holds a sticky snippet with a top container color, two sticky containers, a background color, a
 * span layout and click actions, most of them read by Gson from the serialized names. Equality,
 * hashing and printing are all based on the same seven constructor properties, so two instances
 * built from equal values behave as the same list item. spanLayoutConfig has no serialized name of
 * its own, unlike the other six. adjustForSpan uses the SpanConfigAware implementation.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class StickySnippetType1Data(
    @SerializedName("top_container_color")
    @Expose
    val topContainerColor: ColorData? = null,

    @SerializedName("container1")
    @Expose
    val container1: StickyContainerData? = null,

    @SerializedName("container2")
    @Expose
    val container2: StickyContainerData? = null,
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, SpanConfigAware {

    /**
     * Compares all seven properties in declaration order and returns false at the first mismatch.
     * The identity check is only a shortcut, and the type check rejects null and objects of other
     * classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickySnippetType1Data) return false

        if (topContainerColor != other.topContainerColor) return false
        if (container1 != other.container1) return false
        if (container2 != other.container2) return false
        if (bgColor != other.bgColor) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    /**
     * Folds the same seven properties with the multiplier 31, counting null as 0, so objects that
     * equals treats as equal share a hash. For example, an instance with every field null hashes
     * to 0. Because bgColor and spanLayoutConfig are var, changing either one changes the hash
     * while the object sits in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = topContainerColor?.hashCode() ?: 0
        result = 31 * result + (container1?.hashCode() ?: 0)
        result = 31 * result + (container2?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Qualified super call that hands span adjustment to the SpanConfigAware implementation.
     */
    override fun adjustForSpan(span: Int): Int = super<SpanConfigAware>.adjustForSpan(span)

    /**
     * Names every property that equals uses, so two printouts that differ point to the field that
     * breaks equality.
     */
    override fun toString(): String {
        return "StickySnippetType1Data(topContainerColor=$topContainerColor, container1=$container1, container2=$container2, bgColor=$bgColor, spanLayoutConfig=$spanLayoutConfig, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions)"
    }

}
