/*
 * Carries the data for a type-13 restaurant card snippet, parsed by Gson: background media, main
 * and left images, a right block, info items with their config, a rating container and bottom
 * items with their config. It enters snippet lists as a BaseSnippetData and SnippetItem, and
 * exposes its image through ImageDataProvider and its corner radius through IntegerProvider.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.BottomItemData
import java.io.Serializable

/**
 * bottomContainerWidth carries no Gson annotations, unlike every other field here; infoItems is
 * typed List<Any>, so this declaration does not fix the types of its elements.
 */
data class V2RestaurantCardDataType13(
    @SerializedName("bg_media")
    @Expose
    val bgMedia: Media? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData2? = null,

    @SerializedName("right_block")
    @Expose
    val rightBlock: BlockContainerData? = null,

    @SerializedName("info_items_config")
    @Expose
    val infoItemsConfig: InfoItemsConfigData? = null,

    @SerializedName("rating_container")
    @Expose
    val ratingContainerData: RatingContainerData? = null,

    @SerializedName("info_items")
    @Expose
    val infoItems: List<Any>? = null,

    @SerializedName("bottom_items")
    @Expose
    val bottomItems: List<BottomItemData>? = null,

    @SerializedName("bottom_items_config")
    @Expose
    val bottomItemsConfigData: BottomItemsConfigData? = null,

    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,

    val bottomContainerWidth: Int? = null,
) : BaseSnippetData(), SnippetItem, Serializable, ImageDataProvider, IntegerProvider {
    /**
     * Returns the corner_radius value, or null when that key was absent.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }
}
