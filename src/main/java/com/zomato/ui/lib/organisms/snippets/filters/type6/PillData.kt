/*
 * Describes one filter pill. Gson fills its title, cross icon, click action, post key, applied and
 * disabled flags, colors and corner radius from JSON. The remaining constructor fields are set
 * only by callers. isApplied and isDisabled are var, so state changes happen in place on the same
 * instance that FilterDataType6's list holds, and FilterType6VR reads them when restyling.
 * imageData, isOptedIn and groupState are declared in the class body, so equals, hashCode,
 * toString and copy ignore them.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import com.zomato.ui.atomiclib.data.image.ImageData2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.text.BaseTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class PillData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: BaseTextData? = null,
    @Expose
    @SerializedName("cross_icon")
    val crossIcon: IconData? = null,
    @Expose
    @SerializedName("elevation")
    private val elevation: Float? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("post_key")
    override val postKey: String? = null,
    @Expose
    @SerializedName("is_applied")
    override var isApplied: Boolean? = null,
    @Expose
    @SerializedName("is_disabled")
    override var isDisabled: Boolean? = null,
    @Expose
    @SerializedName("color_config")
    val colorConfig: FilterItemColorConfig? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldInvisible: Boolean? = null,
    override val sectionId: String? = null,
    override var showShimmer: Boolean? = null,
    var isLastRowItem: Boolean? = null
) : BaseTrackingData(), FilterBaseData {

    /**
     * The item's image and whether the user opted into it, where the filters page gives them.
     */
    var imageData: ImageData2? = null
    /**
     * Because isOptedIn has no default in the secondary constructor, a call that omits it resolves
     * to the primary constructor instead.
     */
    var isOptedIn: Boolean? = null

    /**
     * A filter item of the v2 filters page, which also passes the item's image and opt-in state.
     */
    constructor(
        id: String? = null,
        titleData: BaseTextData? = null,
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
        // These are set after the primary constructor has run, and copy() on the result resets
        // them to null. crossIcon, cornerRadius, bgColor and the other fields this constructor
        // does not take keep their defaults.
        this.imageData = imageData
        this.isOptedIn = isOptedIn
    }
    /**
     * Starts as null on every construction path and is left out of data-class equality.
     */
    override var groupState: Boolean? = null
}
