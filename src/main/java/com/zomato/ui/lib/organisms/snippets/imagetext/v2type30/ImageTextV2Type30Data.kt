package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * The v2 image text type 30 snippet: an image beside a title and a subtitle, with a button; its
 * listeners act on the click action and on the button's.
 */
data class ImageTextV2Type30Data(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("image") val imageData: ImageData2? = null,
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : BaseSnippetData(), SnippetItem, Serializable
