/*
 * Holds the data for one filter item in the type-2 filter snippet. Gson maps the fields marked
 * @Expose and @SerializedName from the matching JSON keys. The other fields, such as
 * secondaryClickActions, spanLayoutConfig, sectionId and showShimmer, carry no such annotations
 * and are set from code. isApplied, isDisabled and bgColor are vars, so the item's state can
 * change in place after it is built. imageData and isOptedIn live in the class body and only the
 * secondary constructor fills them.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type2

import com.zomato.ui.atomiclib.data.image.ImageData2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder

/**
 * As a data class, equals, hashCode, copy and toString cover only the primary constructor
 * parameters. So two items that differ only in imageData, isOptedIn, groupState or
 * shouldRemoveStateListAnimator compare equal.
 */
data class FilterDataType2(
    @field:Expose
    @field:SerializedName("id")
    override val id: String? = null,
    @field:Expose
    @field:SerializedName("title")
    override val titleData: TextData2? = null,
    @field:Expose
    @field:SerializedName("cross_icon")
    val crossIcon: IconData? = null,
    @field:Expose
    @field:SerializedName("elevation")
    val elevation: Float? = null,
    @field:Expose
    @field:SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @field:Expose
    @field:SerializedName("post_key")
    override val postKey: String? = null,
    @field:Expose
    @field:SerializedName("is_applied")
    override var isApplied: Boolean? = null,
    @field:Expose
    @field:SerializedName("is_disabled")
    override var isDisabled: Boolean? = null,
    @field:Expose
    @field:SerializedName("color_config")
    val colorConfig: FilterItemColorConfig? = null,
    @field:Expose
    @field:SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @field:Expose
    @field:SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldInvisible: Boolean? = null,
    override val sectionId: String? = null,
    override var showShimmer: Boolean? = null
) : InteractiveBaseSnippetData(), FilterBaseData, SnippetItem, SpanConfigAware, ListAnimatorHolder {

    /**
     * The item's image and whether the user opted into it, where the filters page gives them.
     */
    var imageData: ImageData2? = null
    var isOptedIn: Boolean? = null

    /**
     * A filter item of the v2 filters page, which also passes the item's image and opt-in state.
     */
    constructor(
        id: String? = null,
        titleData: TextData2? = null,
        imageData: ImageData2? = null,
        elevation: Float? = null,
        clickAction: ActionItemData? = null,
        postKey: String? = null,
        isApplied: Boolean? = null,
        isDisabled: Boolean? = null,
        colorConfig: FilterItemColorConfig? = null,
        isOptedIn: Boolean?,
        spanLayoutConfig: SpanLayoutConfig? = null,
        sectionId: String? = null
    ) : this(
        id = id,
        titleData = titleData,
        elevation = elevation,
        clickAction = clickAction,
        postKey = postKey,
        isApplied = isApplied,
        isDisabled = isDisabled,
        colorConfig = colorConfig,
        spanLayoutConfig = spanLayoutConfig,
        sectionId = sectionId
    ) {
        // These assignments run after the primary constructor has finished. copy() does not carry
        // them over, so a copied item has imageData and isOptedIn back at null.
        this.imageData = imageData
        this.isOptedIn = isOptedIn
    }
    /**
     * These two overrides are declared in the body without Gson annotations. They start at null
     * whichever constructor is used and change only when assigned later.
     */
    override var groupState: Boolean? = null
    override var shouldRemoveStateListAnimator: Boolean? = null
}
