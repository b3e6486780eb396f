/*
 * Holds the server-parsed content for a type-15 text snippet: a title, three subtitles, a left
 * image, up to three buttons, a click action, a background colour, padding and an optional bottom
 * tooltip. Gson fills the fields marked with @SerializedName and @Expose. The radii, loader id and
 * loading flag have no serialized names and are set in code. The click listeners and the title
 * span read titleButtonData, rightButtonData and bottomButtonData from this object at tap time.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34BottomToolTipData

/**
 * Every parameter has a default, so an empty JSON object yields a snippet with no content.
 * isSticky is a nullable Boolean, so a JSON null can leave it null rather than false. It is
 * private, so only this class can read it.
 */
class TextSnippetType15Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val titleButtonData: ButtonData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButtonData: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("is_sticky")
    @Expose
    private val isSticky: Boolean? = false,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("horizontal_padding")
    @Expose
    var horizontalPadding: Int? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    @SerializedName("bottom_tooltip_data")
    @Expose
    val bottomToolTipData: V3ImageTextSnippetType34BottomToolTipData? = null,

    val loaderSourceId: String? = null,
    var isLoading: Boolean = false

) : BaseSnippetData(), SnippetItem, AnimatableItem, BorderHolder, BackgroundColorProvider
