/*
 * Describes the server JSON for a crystal type 1 snippet card, filled by Gson through the @Expose
 * and @SerializedName keys. One record gathers images, texts, tags, rating blocks, buttons, a
 * footer, colors, gradients and a BottomContainer. Through its supertypes it overrides
 * clickAction, secondaryClickActions, bgColor, gradientColorData and border, so shared snippet
 * code can read them without knowing this type. Taps on a rendered card are reported with this
 * object through CrystalSnippetClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2RatingContainer
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

data class CrystalSnippetDataType1(
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData2? = null,
    @Expose
    @SerializedName("top_left_image")
    private val topLeftImageData: ImageData2? = null,
    @Expose
    @SerializedName("overlay_image")
    private val overlayImage: ImageData2? = null,
    @Expose
    @SerializedName("left_image_overlay_data")
    private val leftImageOverlayData: ImageData2? = null,
    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData2? = null,
    @Expose
    @SerializedName("title")
    val title: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData2? = null,
    @Expose
    @SerializedName("subtitle1_tag")
    val subtitle1Tag: TagSnippetData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData2? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData2? = null,
    @Expose
    @SerializedName("rating_container")
    val ratingContainer: OrderHistoryType2RatingContainer? = null,
    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagSnippetData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("footer_data")
    val footerData: TextSnippetType1Data? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_rating")
    var bottomRating: RatingData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("bottom_container")
    private val bottomContainer: BottomContainer? = null,
    @Expose
    @SerializedName("image_list")
    val imageList: ArrayList<ImageData2>? = null,
    override var border: Border? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val cardUIData: CardUIData? = null) : InteractiveBaseSnippetData(),
    SnippetItem, AnimatableItem, BackgroundColorProvider, GradientColorHolder
