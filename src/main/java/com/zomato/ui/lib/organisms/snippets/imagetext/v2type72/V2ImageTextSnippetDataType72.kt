/*
 * Holds the display data for one image-text snippet, read from JSON through Gson, where each
 * exposed field maps to the key named in its SerializedName annotation. The class adds no logic
 * beyond exposing the private identifier as the id its interfaces ask for. Its interfaces let list
 * code treat it as a snippet item with a background color, span layout and animation support.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2 as ImageItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData

import java.io.Serializable

/**
 * Every constructor parameter has a default, so a JSON key that is absent leaves its field null,
 * or false for isLoading. The spanLayoutConfig and isLoading fields carry no Expose annotation, so
 * a Gson instance built to require that annotation leaves them at their defaults, and they are set
 * only in code.
 */
class V2ImageTextSnippetDataType72(
    @Expose
    @SerializedName("title")
    val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData2? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("checkbox")
    val checkbox: CheckboxItemData? = null,
    @Expose
    @SerializedName("image")
    val bgImage: ImageItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("id")
    private val _id: String? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("should_hide_checkbox")
    val shouldHideCheckBox: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    // Accepted but not passed on to BaseSnippetData
    loaderSourceId: String? = null,
    var isLoading: Boolean = false
) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    Identifiable,
    Serializable {
    // Reads the private backing field filled from the JSON "id" key, so the id is null whenever
    // that key is missing.
    override val id: String?
        get() = _id
}
