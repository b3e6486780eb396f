/*
 * Holds the look and behaviour settings of a tab row, read from JSON by Gson or built in code, and
 * Serializable so it can travel inside serialized objects. Annotated fields take their keys from
 * @SerializedName; fields without @Expose or a key are set only through the constructors. A
 * secondary constructor takes the filters page's parameter names and stores them in the primary
 * fields. Read-only properties at the end give those same fields back under the filters page's
 * names, so both naming schemes read and write one set of values.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

data class TabConfig(

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("dont_propagate_filters")
    private val dontPropagateFilters: Boolean? = null,

    @Expose
    @SerializedName("tab_indicator_color")
    val indicatorColor: ColorData? = null,

    @Expose
    @SerializedName("tab_mode")
    val tabMode: TabMode? = null,

    @Expose
    @SerializedName("max_width")
    val maxWidth: Int? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName(alternate = ["selected_color"], value = "active_primary_color")
    val activePrimaryColor: ColorData? = null,

    @Expose
    @SerializedName(alternate = ["unselected_color"], value = "active_secondary_color")
    val activeSecondaryColor: ColorData? = null,

    @Expose
    @SerializedName("selected_border_color")
    val selectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_border_color")
    val unselectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("selected_text_color")
    val selectedTextColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_text_color")
    val unselectedTextColor: ColorData? = null,

    @Expose
    @SerializedName("selected_text_font")
    val selectedTextFont: TextSizeData? = null,

    @Expose
    @SerializedName("unselected_text_font")
    val unselectedTextFont: TextSizeData? = null,

    @Expose
    @SerializedName("selected_subtitle_text_color")
    val selectedSubtitleTextColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_subtitle_text_color")
    val unselectedSubtitleTextColor: ColorData? = null,

    @Expose
    @SerializedName("indicator_height")
    val indicatorHeight: Int? = null,

    @Expose
    @SerializedName("wrap_height")
    var wrapHeight: Boolean? = null,

    @Expose
    @SerializedName("alignment")
    var alignment: String? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @Expose
    @SerializedName("selected_border_width")
    val selectedBorderWidth: Int? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("border_width")
    val borderWidth: Int? = null,

    @Expose
    @SerializedName("stick_on_top")
    private val shouldStickToTopOnScroll: Boolean? = null,

    val marginStart: Int? = null,

    val defaultMarginEnd: Int? = null,

    val marginTop: Int? = null,

    val marginBottom: Int? = null,

    val defaultPadding: Int? = null,

    val selectedTextColorID: Int? = null,

    val unSelectedTextColorID: Int? = null,

    val selectedBgColorData: ColorData? = null,

    val unselectedBgColorData: ColorData? = null,

    @Expose
    @SerializedName("tab_height")
    var tabHeight: Int? = null,

    val selectedTitleFontType: Int? = null,

    val unselectedTitleFontType: Int? = null,

    @Expose
    @SerializedName("is_full_width")
    var isFullWidth: Boolean? = null,

    val shouldNotShowTabRippleColor: Boolean? = null,

    @Expose
    @SerializedName("should_pre_curate_children")
    private var shouldPreCurateChildren: Boolean? = null,

    @Expose
    @SerializedName("max_items")
    private var maxItems: Int? = null,

    @Expose
    @SerializedName("section_count")
    val sectionCount: Int? = null,

    @Expose
    @SerializedName("border")
    var border: Border? = null,

    val selectedTextColorAttrID: Int? = null,

    val unselectedTextColorAttrID: Int? = null,

    @Expose
    @SerializedName("reload_data_below_tab_rail")
    val reloadDataBelowTabRail: Boolean? = null

) : Serializable {
    // These two border properties sit in the class body rather than the primary constructor, so
    // the data class equals, hashCode, toString and copy ignore them. Kotlin code can never set
    // them, and a copy() always gets null here. Only a reflective deserializer such as Gson can
    // give them a value.
    @SerializedName("indicator_border_color")
    @Expose
    val indicatorBorderColor: ColorData? = null

    // Follows the same rule as indicatorBorderColor: it is outside equals and copy and stays null
    // unless JSON fills it.
    @SerializedName("indicator_border_width")
    @Expose
    val indicatorBorderWidth: Int? = null

    /**
     * A tab row's config under the filters page's names: the tab spacing is the tabs' end margin,
     * the tab width their maximum width, the title colours the text colours and the colour
     * attributes the text colour attributes. [tabSpacing] has no default, which keeps this apart
     * from the primary constructor.
     */
    constructor(
        id: String? = null,
        bgColor: ColorData? = null,
        tabMode: TabMode? = null,
        tabSpacing: Int?,
        selectedBgColor: ColorData? = null,
        unselectedBgColor: ColorData? = null,
        selectedTitleColor: ColorData? = null,
        unselectedTitleColor: ColorData? = null,
        selectedBorderColor: ColorData? = null,
        unselectedBorderColor: ColorData? = null,
        selectedSubtitleColor: ColorData? = null,
        unselectedSubtitleColor: ColorData? = null,
        indicatorHeight: Int? = null,
        tabWidth: Int? = null,
        shouldPreCurateChildren: Boolean? = null,
        maxItems: Int? = null,
        sectionCount: Int? = null,
        selectedTitleColorAttr: Int? = null,
        unSelectedTitleColorAttr: Int? = null,
    ) : this(
        id = id,
        tabMode = tabMode,
        maxWidth = tabWidth,
        selectedBorderColor = selectedBorderColor,
        unselectedBorderColor = unselectedBorderColor,
        selectedTextColor = selectedTitleColor,
        unselectedTextColor = unselectedTitleColor,
        selectedSubtitleTextColor = selectedSubtitleColor,
        unselectedSubtitleTextColor = unselectedSubtitleColor,
        indicatorHeight = indicatorHeight,
        bgColor = bgColor,
        defaultMarginEnd = tabSpacing,
        selectedBgColorData = selectedBgColor,
        unselectedBgColorData = unselectedBgColor,
        shouldPreCurateChildren = shouldPreCurateChildren,
        maxItems = maxItems,
        sectionCount = sectionCount,
        selectedTextColorAttrID = selectedTitleColorAttr,
        unselectedTextColorAttrID = unSelectedTitleColorAttr,
    )

    // The filters page's names for the fields above.
    val tabSpacing: Int?
        get() = defaultMarginEnd
    // Each of these getters reads its primary field on every call and stores nothing itself. For
    // example, if the secondary constructor got tabSpacing = 8 and tabWidth = 120, then tabSpacing
    // returns defaultMarginEnd, which is 8, and tabWidth returns maxWidth, which is 120.
    val selectedBgColor: ColorData?
        get() = selectedBgColorData
    val unselectedBgColor: ColorData?
        get() = unselectedBgColorData
    // The title colours are the same objects as selectedTextColor and unselectedTextColor. So a
    // config parsed from "selected_text_color" also answers selectedTitleColor, with no separate
    // key.
    val selectedTitleColor: ColorData?
        get() = selectedTextColor
    val unselectedTitleColor: ColorData?
        get() = unselectedTextColor
    // Subtitle colours map one to one onto the *SubtitleTextColor fields, which JSON or either
    // constructor may fill.
    val selectedSubtitleColor: ColorData?
        get() = selectedSubtitleTextColor
    val unselectedSubtitleColor: ColorData?
        get() = unselectedSubtitleTextColor
    // This returns the maximum width, not a fixed width. A config parsed with "max_width": 200
    // reports a tabWidth of 200.
    val tabWidth: Int?
        get() = maxWidth
}
