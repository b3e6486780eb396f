/*
 * Describes one order as a list item whose child rows, overlay, alert and zigzag decoration are
 * drawn by the shared list framework. The framework reads rows through children and replaces them
 * through copyWithChildren, which keeps every other field.
 */
package com.application.services.partner.order.models.orders

import com.application.services.uikit.customviews.ZigzagLayoutData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.recyclerview.data.list.ClickActionItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OrderUIData(
    val childDataList: List<ListItem> = emptyList(),
    val orderId: String?,
    val tabId: String? = null,
    val tags: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val sortTimeStamp: Long = 0L,
    val overLayConfig: OverlayConfigData? = null,
    val alertConfig: AlertConfig? = null,
    val zigzagData: ZigzagLayoutData? = null,
    override var searchData: SearchData? = null,
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, ClickActionItem, ImpressionData2, BackgroundConfigurable {

    /**
     * A null orderId gives the text "null", so all items without an id share one item id.
     */
    override fun getItemId(): String = orderId.toString()

    override val children: List<ListItem>
        get() = childDataList

    /**
     * Returns a new copy, which leaves the original item unchanged when its children are replaced.
     */
    override fun copyWithChildren(newList: List<ListItem>): ClickActionItem {
        return copy(childDataList = newList)
    }

    /**
     * Alert rows are kept apart from childDataList, so children never exposes them.
     */
    data class AlertConfig(
        val alertType: String? = null,
        val alertUIList: List<ListItem> = emptyList(),
        val zigzagData: ZigzagLayoutData? = null
    )

}
