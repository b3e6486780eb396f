/*
 * Holds the immutable display state of an accordion snippet (expanded and collapsible flags,
 * header image and texts, a bottom button, background, layout config and a nested list of child
 * snippet items) along with the corner radii and tracking list it inherits as overridable vars.
 * Value equality is written out by hand. equals and hashCode read the same fourteen constructor
 * properties in the same order, so any two instances that compare equal also hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Only topRadius, bottomRadius and trackingDataList are mutable; changing one while an instance
 * sits in a hash-based set or map changes its hash, and the entry can no longer be found.
 */
data class AccordionType2Data(
    val isExpanded: Boolean = false,
    val isCollapsible: Boolean = false,
    val image: ImageData2? = null,
    val title: TextData3? = null,
    val subtitle: TextData3? = null,
    val bottomButton: ButtonData? = null,
    val childCount: Int = 0,
    val layoutConfigData: LayoutConfigData? = null,
    val bgColor: ColorData? = null,
    val childList: List<SnippetItem>? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var trackingDataList: List<TrackingData>? = null,
    val subtitleClickAction: ActionItemData? = null
) : SnippetItem, BaseSnippetData() {

    /**
     * Compares only the fourteen constructor properties, so state kept by BaseSnippetData outside
     * them never affects equality; a subclass or any other type fails the is-check and is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccordionType2Data) return false

        if (isExpanded != other.isExpanded) return false
        if (isCollapsible != other.isCollapsible) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (bottomButton != other.bottomButton) return false
        if (childCount != other.childCount) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (bgColor != other.bgColor) return false
        // List equality is element-wise and order-sensitive, so the same children in a different
        // order make the two accordions unequal.
        if (childList != other.childList) return false
        if (topRadius != other.topRadius) return false
        if (bottomRadius != other.bottomRadius) return false
        if (trackingDataList != other.trackingDataList) return false
        if (subtitleClickAction != other.subtitleClickAction) return false

        return true
    }

    /**
     * Folds each property into the running value with multiplier 31, and a null property adds 0.
     * With all defaults, the value starts from false.hashCode() and then takes fourteen
     * multiply-and-add steps; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = isExpanded.hashCode()
        result = 31 * result + isCollapsible.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + childCount.hashCode()
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (childList?.hashCode() ?: 0)
        result = 31 * result + (topRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomRadius?.hashCode() ?: 0)
        result = 31 * result + (trackingDataList?.hashCode() ?: 0)
        result = 31 * result + (subtitleClickAction?.hashCode() ?: 0)
        return result
    }
}
