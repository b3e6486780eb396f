/*
 * Holds the data for one entry of the right_views list in the type 81 card, parsed by Gson from
 * JSON. It gives a title, subtitle, top image, background color and corner radius, and every field
 * is null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2

class RightTags : TitleProvider, SubtitleProvider, BackgroundColorProvider,
ImageDataProvider{

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null

    @Expose
    @SerializedName("top_image")
    override val imageData: ImageData2? = null

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    /**
     * No default radius is applied here, so a missing key leaves the value null.
     */
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null
}
