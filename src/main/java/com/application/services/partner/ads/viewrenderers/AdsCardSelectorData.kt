package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder

data class AdsCardSelectorData(
    val id: String?,
    val isSelected: Boolean,
    val headerImageUrl: String?,
    val headerText: String?,
    val title: String?,
    val tag: String?,
    val infoSection: List<ListItem>?,
    val cornerRadius: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.corner_radius),
    val elevation: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(
        R.dimen.sushi_spacing_nano
    ),
    val extraData: Any? = null,
    val radioButtonEnabled: Boolean = true
) : ListItem, LayoutConfigurable, HasPairs by PayloadHolder() {

    /**
     * Falls back from id to title to the hash, so two untitled, id-less cards with equal fields
     * share one stable id.
     */
    override fun getStableId(): String = id ?: title ?: hashCode().toString()

    /** The card's id under the name the selection events are matched by. */
    @get:JvmName("itemIdValue")
    val itemId: String?
        get() = id

    /** Whether the card shows its selection tick (only where the card can be picked). */
    val showSelectionIcon: Boolean
        get() = radioButtonEnabled

    /** The card's elevation in px, as the card view takes it. */
    val cardElevation: Float
        get() = elevation.toFloat()

    /** The elevation (px) and the selectable flag under the names the video ads billing page copies them by. */
    val extraSpacing: Int
        get() = elevation

    val isExpanded: Boolean
        get() = radioButtonEnabled
    /**
     * Declared in the body, so the layout config is outside equals, hashCode and copy; a copy
     * starts with a fresh holder.
     */
    val configHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData by configHolder
}
