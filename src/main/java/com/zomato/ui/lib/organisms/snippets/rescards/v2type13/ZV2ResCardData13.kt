/*
 * Holds the content of a type-13 restaurant card: background media, an image, a rating container,
 * bottom items with their config, info items and two integer layout values, all optional and null
 * by default.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.BottomItemData

open class ZV2ResCardData13(
    val bgMedia: Media? = null,
    val imageData: ImageData2? = null,
    val ratingContainerData: RatingContainerData? = null,
    val bottomItems: List<BottomItemData>? = null,
    val bottomItemsConfigData: BottomItemsConfigData? = null,
    val infoItems: List<ZInfoItemData>? = null,
    val cornerRadius: Int? = null,
    val bottomContainerWidth: Int? = null
) : BaseSnippetData(), SnippetItem
