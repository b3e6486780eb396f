/*
 * Holds the data for one restaurant card: images, a title and two subtitles, a tag, bottom and
 * right containers, trailing blocks, a button and click actions. Gson reads these from JSON using
 * each field's @SerializedName key. The JSON key highlight_image fills progressiveImageData and
 * tag fills tagData. The class has no behaviour of its own, only nullable or defaulted properties.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData

data class V2RestaurantCardDataType4(
    @SerializedName("image") @Expose var image: ImageData2? = null,
    @SerializedName("title") @Expose var title: TextData2? = null,
    @SerializedName("subtitle1") @Expose var subtitle1: TextData2? = null,
    @SerializedName("subtitle2") @Expose var subtitle2: TextData2? = null,
    @SerializedName("tag") @Expose val tagData: TagSnippetData? = null,
    @SerializedName("bottom_container") @Expose var bottomContainer: BottomContainer? = null,
    @SerializedName("right_block") @Expose val rightBlock: BlockContainerData? = null,
    @SerializedName("trailing_blocks") @Expose var trailingBlocks: List<ZTrailingBlockData>? = null,
    @JvmField val slideOutBlocks: Boolean = true,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData2? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("highlight_image") @Expose val progressiveImageData: ProgressiveImageData? = null,
    @JvmField val titleLayoutConfigData: LayoutConfigData? = null): InteractiveBaseSnippetData(), SnippetItem, Identifiable
