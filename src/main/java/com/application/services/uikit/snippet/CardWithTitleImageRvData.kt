/*
 * List item data for a card showing an image, title and subtitle. Layout config is set per
 * instance, while background config lives in a BgConfigHolder that the bgConfigData property reads
 * and writes through.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CardWithTitleImageRvData(
    val url: ImageData? = null,
    val title: TextData? = null,
    val subTitle: TextData? = null,
    val elevation: Float = 0f,
    val shouldSetMinHeight: Boolean = false,
    val minCardHeight: Int = AppContextHolder.mContext.resources
        .getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
    override var layoutConfigData: LayoutConfigData
) : ListItem, LayoutConfigurable, BackgroundConfigurable {
    val bgConfigHolder = BgConfigHolder()

    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.bgConfigData
        set(value) {
            bgConfigHolder.bgConfigData = value
        }

    override fun getUniqueId(): String {
            // The image URL identifies the item when present, otherwise the title text. With
            // neither set, toString on null yields "null", so every such item shares that one id.
            return url?.url ?: title?.text.toString()
        }
}
