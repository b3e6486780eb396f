/*
 * Holds the parsed data for an image-and-text snippet card. Fields marked with Expose and
 * SerializedName map to JSON keys. The interfaces let list, span, height, background and form code
 * read the card through shared contracts. spanLayoutConfig, bgColor, extraData, height and
 * noOfItemsPerScreen carry no serialization annotations. isSelected and checkable are mutable, so
 * selection and check state can change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.interfaces.ExtraData2
import com.zomato.ui.lib.data.textfield.CheckableFormField

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * defaults such as height = Int.MIN_VALUE are in place before JSON is applied. The JvmName on
 * height renames its generated getter to heightValue, since a plain getHeight() would clash with
 * the getHeight() override in the body.
 */
data class ImageTextSnippetDataType5(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("tag")
    private val tagData: TagSnippetData? = null,

    @Expose
    @SerializedName("top_right_icon")
    val topRightIcon : IconData? = null,

    @Expose
    @SerializedName("should_remove_top_gradient")
    val shouldRemoveTopGradient :Boolean?=null,

    @Expose
    @SerializedName("gradient")
    val gradient:GradientColorData?=null,

    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean = false,

    @Expose
    @SerializedName("is_checkable")
    private var checkable: Boolean = false,

    @Expose
    @SerializedName("value")
    val value: String? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null,

    @Expose
    @SerializedName("should_show_separator")
    var shouldShowSeparator:Boolean? =null,

    @Expose
    @SerializedName("should_remove_bottom_spacing")
    var shouldRemoveBottomSpacing:Boolean? =null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var bgColor: ColorData? = null,

    val extraData: ExtraData2? = null,

    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @get:JvmName("heightValue") val height: Int = Int.MIN_VALUE,

    private val noOfItemsPerScreen: Float? = null,

    ) : InteractiveBaseSnippetData(), CheckableFormField, ImageDataProvider, TitleSubtitleData, AnimatableItem,
    BackgroundColorProvider, SpanConfigAware, HeightProvider {

    /** The width-to-height ratio of the card; null keeps the card's own size. */
    @Expose
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null
    // HeightProvider reads the "height" field; Int.MIN_VALUE means none was set.
    override fun getHeight(): Int = height

    // CheckableFormField reads the "is_checkable" field.
    override fun isCheckEnabled(): Boolean = checkable

    // Writes the same field that isCheckEnabled reads, so a call here changes what form code sees
    // next; isSelected is left untouched.
    override fun setCheckable(check: Boolean) {
        checkable = check
    }
}
