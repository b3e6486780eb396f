/*
 * Immutable list-item model for a line-graph row: optional title, subtitle, tag text, rating, left
 * image and graph data, plus divider flags, a graph offset and a mutable layout config supplied
 * through LayoutConfigurable.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.utils.LineGraphData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LineGraphType3Data(
    @JvmField val id: String? = null,
    @JvmField val title: TextData? = null,
    @JvmField val subtitle: TextData? = null,
    @JvmField val rightTagText: TextData? = null,
    @JvmField val lineGraphData: LineGraphData? = null,
    @JvmField val rating: String? = null,
    @JvmField val shouldShowTopLine: Boolean = false,
    @JvmField val shouldShowBottomLine: Boolean = false,
    @JvmField val leftImage: ImageData? = null,
    @JvmField val graphOffsetPercentage: Float = 0.0f,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

) : ListItem, LayoutConfigurable {

    /**
     * Falls back to the data-class hash of every constructor property, layoutConfigData included,
     * so two items with equal fields share a fallback id, and changing any field, even
     * layoutConfigData, changes it.
     */
    fun getId(): String {
        return id ?: hashCode().toString()
    }


}
