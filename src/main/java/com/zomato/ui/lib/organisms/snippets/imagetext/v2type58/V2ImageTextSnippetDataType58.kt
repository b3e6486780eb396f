/*
 * Models a two-part image-and-text snippet read from JSON through Gson field names, with a top
 * container, a bottom container, a click action and card styling. Value equality, hashing and the
 * text form are written by hand over all seven constructor properties. That lets two instances
 * built from the same payload compare equal, even though they are separate objects. The card's own
 * corner radius, border color and background color sit beside the top container's fields of the
 * same names. Which of the two a view uses is decided by the code that reads them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Snippet model that plugs into the snippet list through the implemented interfaces. It keeps the
 * top container under the constructor name topContainerData and also exposes it through
 * topContainer.
 */
class V2ImageTextSnippetDataType58(
    @Expose
    @SerializedName("top_container")
    val topContainerData: V2ImageTextSnippetDataType58TopContainer? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: V2ImageTextSnippetDataType58BottomContainer? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(),
    SnippetItem,
    BorderHolder,
    AnimatableItem {
    /**
     * Two instances are equal only when all seven constructor properties match by their own
     * equals, with nulls equal to each other. Nothing from the supertypes is compared, because
     * super.equals is never called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType58) return false

        if (topContainerData != other.topContainerData) return false
        if (bottomContainer != other.bottomContainer) return false
        if (clickAction != other.clickAction) return false
        if (cornerRadius != other.cornerRadius) return false
        if (borderColor != other.borderColor) return false
        if (bgColor != other.bgColor) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    /**
     * Folds the same seven properties as equals, in constructor order, with the usual 31
     * multiplier, so equal instances always hash alike. A null property adds 0, and cornerRadius
     * adds its raw value. For example, with only cornerRadius = 8 set, the running result goes 8,
     * 248, 7688 and then 238328 plus layoutConfigData's hash.
     */
    override fun hashCode(): Int {
        var result = topContainerData?.hashCode() ?: 0
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        return result
    }

    /**
     * Prints every property in constructor order, using each nested object's own toString. A null
     * property appears as null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("V2ImageTextSnippetDataType58(topContainerData=")
        builder.append(topContainerData)
        builder.append(", bottomContainer=")
        builder.append(bottomContainer)
        builder.append(", clickAction=")
        builder.append(clickAction)
        builder.append(", cornerRadius=")
        builder.append(cornerRadius)
        builder.append(", borderColor=")
        builder.append(borderColor)
        builder.append(", bgColor=")
        builder.append(bgColor)
        builder.append(", layoutConfigData=")
        builder.append(layoutConfigData)
        builder.append(")")
        return builder.toString()
    }

    /** [topContainerData] under the name the view reads it by. */
    val topContainer: V2ImageTextSnippetDataType58TopContainer?
        get() = topContainerData
}
