/*
 * Gson model for the type-9 card. The fields map from the JSON keys top_image, subtitle, titles
 * and bg_color. The order of titles sets the order the card cycles through them, and a null or
 * empty titles list hides the title.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Every field defaults to null, so any key missing from the JSON leaves that part empty.
 */
class V2RestaurantCardDataType9(
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData2? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData2? = null,
    @SerializedName("titles")
    @Expose
    val titles: List<TextData2>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider
