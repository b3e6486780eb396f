/*
 * Holds what ImageTextSnippetType40View binds: the texts, the image, the top strip, the rating and
 * tag lists and a background gradient, plus the click actions that the view's click handler
 * fetches through its data provider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/**
 * Every field defaults to null, so any subset can be built; the view shows only the first rating
 * entry and hides the rating and tag rows when their lists are null or empty.
 */
data class ZV3ImageTextSnippetDataType40(
    val topContainerData: ZV3Type40TopContainerData? = null,
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitle3Data: TextData3? = null,
    val image: ImageData2? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val mediaCarousel: List<MediaSnippetType1Data>? = null,
    val bgGradient: GradientColorData? = null,
    val topTagsData: List<TagSnippetData>? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), SnippetItem,
    AnimatableItem {

    companion object
}
