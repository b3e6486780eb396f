/*
 * Holds the server-sent setup for the auto-suggestion screen header: title texts, search bar,
 * colors, gradient, background image, icons, scroll flags, top-right containers and an alignment
 * string. Gson fills each field from its @SerializedName key. Java serialization of the whole
 * object works only if every nested type is serializable too.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts from
 * these defaults. A key missing from the JSON keeps its default, so should_hide_header stays false
 * rather than null. The keys should_show_title_on_scroll and right_toggle_image fill
 * shouldShowHeaderOnScroll and topRightToggleContainer. The var fields count in the generated
 * equals and hashCode, so changing one after the object is used as a hash key breaks lookups.
 */
data class AutoSuggestionStateProviderData(
    @Expose
    @SerializedName("right_icons")
    private var rightIcons: List<NavigationIconData>? = null,
    @Expose
    @SerializedName("title")
    private val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    private val subtitle: TextData? = null,
    @Expose
    @SerializedName("should_hide_location")
    private val shouldHideLocation: Boolean? = null,
    @Expose
    @SerializedName("search_bar")
    private val searchBarData: SearchBarData? = null,
    @Expose
    @SerializedName("bg_color")
    private var bgColor: ColorData? = null,
    @Expose
    @SerializedName("text_color")
    private var textColor: ColorData? = null,
    @Expose
    @SerializedName("should_hide_header")
    private val shouldHideHeader: Boolean? = false,
    @Expose
    @SerializedName("should_hide_underline")
    private val shouldHideUnderline: Boolean? = null,
    @Expose
    @SerializedName("bg_gradient")
    private var bgGradientColor: GradientColorData? = null,
    @Expose
    @SerializedName("should_show_title_on_scroll")
    private val shouldShowHeaderOnScroll: Boolean? = null,
    @Expose
    @SerializedName("should_change_color_on_scroll")
    private val shouldChangeColorOnScroll: Boolean? = null,
    @Expose
    @SerializedName("bg_image")
    private var bgImageData: ImageData? = null,
    @Expose
    @SerializedName("left_icon")
    private var leftIcon: IconData? = null,
    @Expose
    @SerializedName("back_button_config")
    private val backButtonConfig: NavigationIconData? = null,
    @Expose
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("top_right_container")
    private val topRightTextContainer: TopRightTextContainer? = null,
    @Expose
    @SerializedName("right_toggle_image")
    private val topRightToggleContainer: ToggleImageContainer? = null,
    @Expose
    @SerializedName("alignment")
    private val alignment: String? = null
) : Serializable
