/*
 * Describes a restaurant card made of a top, background and right image, a title, a background
 * colour, a list of vertical subtitles and a list of BottomItemData entries. Gson reads all of
 * these from the JSON keys named on each field.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard

/**
 * Only bgColor and verticalSubtitles are public, as overrides of members of the supertypes; the
 * images, title and bottomItems are private. All seven parameters default to null, so a card built
 * with no arguments has no content, and any missing JSON key leaves null.
 */
class V2RestaurantCardDataType7(
    @SerializedName("top_image")
    @Expose
    private val topImage: ImageData2? = null,
    @SerializedName("bg_image")
    @Expose
    private val bgImageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    private val title: TextData2? = null,
    @SerializedName("right_image")
    @Expose
    private val rightImage: ImageData2? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("bottom_items") @Expose private val bottomItems: List<BottomItemData>? = null
) : BaseSnippetData(),
    SnippetItem,
    BackgroundColorProvider,
    ClickableCard
