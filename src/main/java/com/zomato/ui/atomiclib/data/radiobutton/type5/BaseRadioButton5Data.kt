/*
 * Describes a type-5 radio button option as it is read from JSON. Each annotated constructor
 * parameter maps to the JSON key named in its @SerializedName, and every field is nullable with a
 * null default, so a key missing from the payload leaves that field null. The class overrides the
 * properties of its snippet interfaces directly from constructor parameters. Those interfaces
 * cover id, title/subtitle, tag, image, background colour and click actions, so generic code can
 * read these fields without knowing the concrete type. The class is open, so subclasses inherit
 * the same JSON mapping.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. isDefaultSelected
 * is a nullable Boolean here, so a missing key (null) stays distinguishable from an explicit
 * false.
 */
open class BaseRadioButton5Data(
    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("value")
    val value: String? = null,

    @Expose
    @SerializedName("submit_actions")
    val submitActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("meta_data")
    val metaData: Map<String, String>? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("tag")
    override val tagData: TagSnippetData? = null,

    @Expose
    @SerializedName("top_tags")
    val topTagsData: List<TagSnippetData>? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle_2")
    val subtitle2Data: TextData2? = null,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = null,

    @Expose
    @SerializedName("stepper")
    val stepper: StepperData? = null,

    @Expose
    @SerializedName("default_selected")
    var isDefaultSelected: Boolean? = null,

    @Expose
    @SerializedName("selected_border_color")
    var selectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("post_body")
    val postBody: String? = null,

    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData2? = null,

    @Expose
    @SerializedName("icon_color")
    val iconColor: ColorData? = null,

    // Single click action
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_right_title")
    val bottomRightTitle: TextData2? = null,

    @Expose
    @SerializedName("elevation")
    var elevation: Float? = null,

    parentId: String? = null

) : InteractiveBaseSnippetData(), Identifiable, TitleSubtitleData, TextHolder, ImageDataProvider, AnimatableItem, SnippetItem, BackgroundColorProvider, TagDataProvider {

    // parentId is a plain constructor parameter, not a stored or annotated property, so it is
    // never filled from JSON. It only seeds the TextHolder text, which stays null unless a caller
    // passes parentId, and which can be reassigned later because it is a var.
    override var text: String? = parentId

}
