/*
 * Describes one radio-button option as parsed from JSON by Gson. Each property reads the key named
 * in its @SerializedName, and the id also accepts an "identifier" key. Every property is nullable
 * with a null default, so a key missing from the payload leaves null rather than failing the
 * parse. The provider interfaces it implements let shared snippet code read the title, subtitle,
 * tag and background color without knowing this type.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * As a data class, its equals, hashCode and copy cover only these constructor properties, not
 * state inherited from BaseSnippetData. titleData, isDefaultSelected, bgColor and bottomSeparator
 * are var, so they can change after parsing, and changing them also changes the item's equality.
 */
data class RadioButton6Data(
    @SerializedName(alternate = ["identifier"], value = "id")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    override var titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("tag")
    @Expose
    override val tagData: TagSnippetData? = null,
    @SerializedName("default_selected")
    @Expose
    var isDefaultSelected: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bottom_separator")
    @Expose
    var bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData2? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("selected_border_color")
    @Expose
    val selectedBorderColor: ColorData? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImage: ImageData2? = null,
    @SerializedName("remove_snippet_inset")
    @Expose
    val removeSnippetInset: Boolean? = null,
    @SerializedName("radio_color")
    @Expose
    val radioColor: ColorData? = null,
) : BaseSnippetData(),
  Identifiable,
  SnippetItem,
  AnimatableItem,
  TitleProvider,
  SubtitleProvider,
  TagDataProvider,
  BackgroundColorProvider
