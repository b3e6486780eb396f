/*
 * Holds the Gson-parsed content of the type76 image-text snippet: images, title and subtitles,
 * corner and background images, media, a right button, colors, a bottom container and a click
 * action. Its title, subtitle and background color fill members of the shared snippet interfaces,
 * so generic code can read them. shouldAnimate is read from JSON, while isAnimated and
 * cornerRadius carry no Gson annotations. The animation listener sets isAnimated to true when a
 * width animation with no further target finishes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.media.Media

/**
 * bgColor, clickAction, shouldAnimate and isAnimated are var, so they can change after parsing.
 * isAnimated starts as false rather than null.
 */
class V2ImageTextSnippetType76Data(
    @Expose
    @SerializedName("images")
    val images: List<ImageData?>? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("title_image")
    val titleImage: ImageData? = null,
    @Expose
    @SerializedName("top_right_image")
    val topRightImage: ImageData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName("media")
    val media: Media? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: V2ImageTextSnippetType76BottomContainer? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("should_animate")
    var shouldAnimate: Boolean? = null,
    var isAnimated: Boolean? = false,
    val cornerRadius: Float? = null,
) : BaseSnippetData(),
    BackgroundColorProvider,
    SnippetItem,
    TitleSubtitleData,
    AnimatableItem
