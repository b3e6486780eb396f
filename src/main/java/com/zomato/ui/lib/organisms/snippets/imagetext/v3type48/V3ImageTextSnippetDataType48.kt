/*
 * Holds the parsed data for an image-and-text snippet: three images, a title, three subtitles, a
 * bottom separator and button, a width-wrap flag and click actions. Gson maps each annotated field
 * from its JSON key. The title, the first two subtitles and the click actions override inherited
 * members, so shared snippet code can read them. The other fields are private to the class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every parameter defaults to null, so a call with no arguments builds an instance with nothing
 * set. Private fields such as subtitle3Data, bottomButton and isWidthWrapped can be read only
 * inside this class. The JSON key subtitle1 maps to subtitleData, not to a field with a 1 in its
 * name.
 */
data class V3ImageTextSnippetDataType48(
    @Expose @SerializedName("top_image") private val topImage: ImageData2? = null,
    @Expose @SerializedName("bg_image") private val bgImage: ImageData2? = null,
    @Expose @SerializedName("center_image") private val centerImage: ImageData2? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData2? = null,
    @Expose @SerializedName("bottom_separator") private val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_button") private val bottomButton: ButtonData? = null,
    @Expose @SerializedName("is_width_wrapped") private val isWidthWrapped: Boolean? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null) :
    InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, Subtitle2DataProvider
