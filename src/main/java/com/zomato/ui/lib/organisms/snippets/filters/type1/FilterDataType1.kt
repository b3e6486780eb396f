/*
 * Describes one filter section, mapped from JSON by Gson names, with a title, right-hand controls,
 * an expanded flag, radio-item content and styling. The placement flags isInSideSheet and
 * isSystemSheet sit in the class body, not the primary constructor. They are therefore left out of
 * the data class's equals, hashCode, toString and copy. The secondary constructor delegates the
 * shared fields and then sets those two flags.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * isExpanded and isRendered are var, so the open state and render flag can change on the instance
 * after parsing. secondaryClickActions and isRendered have no Gson annotations.
 */
data class FilterDataType1(
    @Expose @SerializedName("id") override val id              : String?              = null,
    @Expose @SerializedName("title") override val titleData      : TextData2?           = null,
    @Expose @SerializedName("right_button") val rightButton      : ButtonData?          = null,
    @Expose @SerializedName("right_icon") val rightIcon        : IconData?            = null,
    @Expose @SerializedName("click_action") override val clickAction     : ActionItemData?           = null,
    @Expose @SerializedName("is_expanded") var isExpanded       : Boolean?             = null,
    @Expose @SerializedName("content") val content           : Content?             = null,
    @Expose @SerializedName("bg_color") override var bgColor         : ColorData?           = null,
    @Expose @SerializedName("corner_radius") val cornerRadius      : Int?                 = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var isRendered         : Boolean?             = null
) : InteractiveBaseSnippetData() , SnippetItem, Identifiable, AnimatableItem, TitleProvider, BackgroundColorProvider
{
    /** Whether the section sits in the side sheet. */
    var isInSideSheet: Boolean? = null

    /** Whether the section sits in the system's filter sheet. */
    var isSystemSheet: Boolean? = null

    /**
     * A filter section with where it is shown ([isInSideSheet], [isSystemSheet]); [isSystemSheet]
     * has no default, which keeps this apart from the primary constructor.
     */
    constructor(
        id: String? = null,
        titleData: TextData2? = null,
        rightButton: ButtonData? = null,
        rightIcon: IconData? = null,
        isExpanded: Boolean? = null,
        content: Content? = null,
        bgColor: ColorData? = null,
        isInSideSheet: Boolean? = null,
        isSystemSheet: Boolean?,
    ) : this(
        id = id,
        titleData = titleData,
        rightButton = rightButton,
        rightIcon = rightIcon,
        isExpanded = isExpanded,
        content = content,
        bgColor = bgColor,
    ) {
        // These assignments run after the primary constructor, replacing the flags' null initial
        // values. clickAction, cornerRadius, secondaryClickActions and isRendered keep their null
        // defaults on this path.
        this.isInSideSheet = isInSideSheet
        // Because these flags are not constructor properties, copy() on this instance returns a
        // section with both flags null.
        this.isSystemSheet = isSystemSheet
    }
}
