/*
 * Holds the data for one image-text snippet, which Gson reads from JSON through the
 * @SerializedName key on each field. The view uses imageData and bottomLeftImageData for its two
 * images, the bottom-left image's width and height for sizing, and clickAction for taps.
 * secondaryClickActions and layoutConfigData carry no @SerializedName or @Expose, so a Gson
 * instance set to require @Expose does not fill them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * tag is the only parameter without a default, so Kotlin callers must pass it, even as null.
 * subtitleData, gradientColorData, rightButton and separatorData are private and cannot be read
 * outside this class.
 */
data class V3ImageTextDataType46(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagSnippetData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle")
    @Expose
    private var subtitleData: TextData2? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,

    @SerializedName("gradient")
    @Expose
    private val gradientColorData: GradientColorData? = null,

    @SerializedName("button")
    @Expose
    private val rightButton: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    val layoutConfigData: LayoutConfigData? = null,

    @SerializedName("separator")
    @Expose
    private var separatorData: SnippetConfigSeparator? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("bottom_left_image")
    @Expose
    val bottomLeftImageData: ImageData2? = null

) : InteractiveBaseSnippetData(), SnippetItem, TitleProvider, ImageDataProvider, AnimatableItem, BackgroundColorProvider, Identifiable
