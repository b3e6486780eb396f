/*
 * Holds one list item's optional title, subtitle, image and elevation, with layout and background
 * config delegated to holder objects; the default elevation is read from app resources at
 * construction, so the shared context must already be set.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * An RV item to show a image card tip with title.
 */
data class ImageCardTipWithTitleSubtitleRvData(
    val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val imageData: ImageData? = null,
    val elevation: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
) : ListItem, LayoutConfigurable by ConfigHolder(), BackgroundConfigurable by BgConfigHolder() {

    /**
     * Falls back from id to title text to image URL to hashCode; with no id and title "Tip", the
     * id is "Tip", so two untitled-id items with equal titles collide.
     */
    override fun getUniqueId(): String = id ?: title?.text?.toString() ?: imageData?.url ?: hashCode().toString()
}
