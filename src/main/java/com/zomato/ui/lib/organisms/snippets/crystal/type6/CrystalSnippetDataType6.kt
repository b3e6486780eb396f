/*
 * Gson model for a type 6 crystal snippet, read from JSON by the keys in its SerializedName
 * annotations. It holds a title, a subtitle and its media, left and right icons, a right tag,
 * images, buttons, click and impression actions, and an optional bottom message container. The
 * right composite icon nests an IconDataWithHighlight, which in turn nests a HighlightConfigData,
 * so parsing fills all three types from one JSON object.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.media.Media

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can therefore start from these null defaults and overwrite only the keys that are present.
 * Only bgColor is public, because it implements BackgroundColorProvider. The other fields are
 * private and have no accessors here.
 */
open class CrystalSnippetDataType6(
    @SerializedName("title") @Expose private val title: TextData2? = null,
    @SerializedName("right_icon") @Expose private val rightIconData: IconData? = null,
    @SerializedName("right_composite_icon") @Expose private val rightCompositeIconData: IconDataWithHighlight? = null,
    @SerializedName("left_icon") @Expose private val leftIconData: IconData? = null,
    @SerializedName("right_tag") @Expose private val rightTag: TagSnippetData? = null,
    @SerializedName("subtitle1") @Expose private val subtitle: TextData2? = null,
    @SerializedName("subtitle1_media") @Expose private val subtitle_media: Media? = null,
    @SerializedName("bottom_button") @Expose private val bottomButton: ButtonData? = null,
    @SerializedName("top_right_button") @Expose private val topRightButton: ButtonData? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("left_image") @Expose private val leftImage: ImageData2? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("top_left_image") @Expose private val topLeftImage: ImageData2? = null,
    @SerializedName("left_footer_image") @Expose private val leftFooterImage: ImageData2? = null,
    @SerializedName("bottom_container") @Expose private var bottomMessageContainer: BottomMessageContainer? = null,
    @SerializedName("impression_action") @Expose
    private val impressionAction: ActionItemData? = null
) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    BackgroundColorProvider {}
