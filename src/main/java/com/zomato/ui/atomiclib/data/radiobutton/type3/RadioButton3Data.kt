/*
 * Describes one type-3 radio button as parsed by Gson. It holds texts for the title, subtitle,
 * right and bottom-right titles, plus an image, a tag, a button, colours, elevation and the
 * actions to run on click. It fills the shared snippet interfaces by overriding their members with
 * the parsed fields. Generic code can therefore read the id, texts, image, tag, background and
 * click actions without knowing this type. Every constructor parameter defaults to null.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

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
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.ValueProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class RadioButton3Data(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("tag") @Expose override val tagData: TagSnippetData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData2? = null,
    @SerializedName("default_selected") @Expose var isDefaultSelected: Boolean? = null,
    @SerializedName("selected_border_color") @Expose var selectedBorderColor: ColorData? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData2? = null,
    @SerializedName("icon_color") @Expose val iconColor: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions : List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bottom_right_title") @Expose val bottomRightTitle: TextData2? = null,
    @SerializedName("elevation") @Expose var elevation: Float? = null,
    @SerializedName("payload") @Expose val payload: ActionItemData? = null
) : InteractiveBaseSnippetData(), Identifiable, TitleSubtitleData, ImageDataProvider, AnimatableItem,
    SnippetItem, 
    BackgroundColorProvider, 
    TagDataProvider,
    ValueProvider {

    // ValueProvider's value is the payload action, not the post_body string.
    override val value: Any?
        get() = payload
}
