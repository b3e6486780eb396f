/*
 * Carries the same six containers as V2RestaurantCardDataType16 but without JSON annotations or
 * Serializable. It is an open SnippetItem that subclasses can extend, and every container defaults
 * to null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.utils.NudgeInfoData

open class ZV2ResCardData16(
    val topContainerData: TopContainerData? = null,
    val titleContainerData: TitleContainerData? = null,
    val subtitleContainerData: TitleContainerData? = null,
    val infoContainerData: TitleContainerData? = null,
    val ratingContainerData: RatingContainerData? = null,
    val nudgeInfoData: NudgeInfoData? = null,
    layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), SnippetItem
