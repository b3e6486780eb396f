package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Serializable because SegmentedBarSnippetType2ItemData parcels it with writeSerializable.
 * Omitted height, spacing or cornerRadius are read from AppContextHolder.mContext resources at
 * construction time, so the context must already be set then.
 */
data class SegmentedBarData(
    private val id: String? = null,
    val segments: List<Pair<Float, Int>> = emptyList(),
    val height: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
    val spacing: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
    val cornerRadius: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigurable, BackgroundConfigurable, java.io.Serializable {
    /**
     * Only a null id falls back to the hash. An empty or blank id is kept as given.
     */
    fun getId(): String {
        return id ?: hashCode().toString()

    }
}
