/*
 * Models one option of a type-7 radio button snippet as Gson fills it from JSON. It holds up to
 * four texts, a tag, an image, selected and inactive state, a click action, nested result
 * snippets, and colours used when the option is highlighted. isDefaultSelected, bgColor,
 * containsOptions, topRadius and bottomRadius are vars, so code can change them after parsing.
 * topRadius and bottomRadius carry no JSON annotations and stay null unless set in code. Extending
 * BaseTrackingData and the listed interfaces lets one instance go to any code written against
 * those types.
 */
package com.zomato.ui.lib.data.radiobutton.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every property has a default, so Kotlin also gives the class a no-argument constructor, and keys
 * missing from the JSON keep these defaults. id also accepts an identifier key, and
 * isDefaultSelected also accepts default_selected. If both keys of a pair appear in one object,
 * Gson keeps whichever it reads last. shouldApplyBackgroundOnSelected defaults to false, while the
 * other flags default to null, so only a check against true treats absent values alike.
 */
data class RadioButton7Data(
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override val id: String? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("tag")
    val tagData: TagSnippetData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("is_inactive")
    val isInactive: Boolean? = null,

    @Expose
    @SerializedName(value = "is_selected", alternate = ["default_selected"])
    var isDefaultSelected: Boolean? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("orientation")
    val orientation: String? = null,

    @Expose
    @SerializedName("should_highlight_selected")
    val shouldApplyBackgroundOnSelected: Boolean? = false,

    @Expose
    @SerializedName("highlight_background_color")
    val selectedBackgroundColor: ColorData? = null,

    @Expose
    @SerializedName("highlight_border_color")
    val selectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("should_hide_separator")
    val shouldHideSeparator: Boolean? = null,

    @Expose
    @SerializedName("contains_options")
    var containsOptions: Boolean? = null,
    override var topRadius: Float? = null,

    override var bottomRadius: Float? = null,
) : BaseTrackingData(), TitleSubtitleData, ImageDataProvider, AnimatableItem,
    SnippetItem, BackgroundColorProvider, Identifiable, Measurable
