/*
 * Holds the server data for the type-71 image-text snippet, mapped from JSON with Gson's
 * @SerializedName keys. V3ImageTextSnippetView reads every field of it in setData to fill its
 * views, its corner radius and its rounded background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type71

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

class V3ImageTextSnippetDataType71(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData2? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData2? = null,
    override val id: String? = null
) : Serializable, SnippetItem, AnimatableItem, TitleProvider, SubtitleProvider, Identifiable
