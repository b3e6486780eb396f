/*
 * Models an accordion section built from JSON: nested snippet items, an image, title and subtitle
 * text, a subtitle click action and a bottom button. Every field is optional and defaults to null.
 * The subtitle click action is private, so only code inside this class can read it.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class AccordionSnippetType2Data(
    @SerializedName("items") @Expose
    val items: List<SnippetResponseData>? = null,

    @SerializedName("image") @Expose
    val image: ImageData2? = null,

    @SerializedName("title") @Expose
    val title: TextData2? = null,

    @SerializedName("subtitle") @Expose
    val subtitle: TextData2? = null,

    @SerializedName("subtitle_click_action") @Expose
    private val subtitleClickAction: ActionItemData? = null,

    @SerializedName("button") @Expose
    val bottomButton: ButtonData? = null,
) : BaseSnippetData()
