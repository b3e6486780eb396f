package com.elsavo.app.v2.widgets.hpheaderlist

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.HPWidgetHeaderListData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * A header over a list of widgets (a section that can expand and collapse, or a group of
 * checkbox rows): the header's data and the widgets it holds.
 */
@Parcelize
class HpHeaderListType1WidgetConfig(
    override val data: HPWidgetHeaderListData? = null,
    var widgetList: MutableList<HPWidgetConfig>? = null,
    val type: String = "hp_header_list_type_1_widget",
    val typeInt: Int = 169
) : HPWidgetConfig() {

    /** The header's action (for example EXPAND_COLLAPSE). */
    val action: CTAAction?
        get() = data?.action

    val actionData: CTAAction?
        get() = data?.action

    /** The widgets under the header, under the names its handlers use. */
    val children: List<HPWidgetConfig>?
        get() = widgetList

    val items: List<HPWidgetConfig>?
        get() = widgetList

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /** The widgets under the header are copied one by one. */
    override fun copy(): HPWidgetConfig =
        HpHeaderListType1WidgetConfig(
            data = data,
            widgetList = widgetList?.map { it.copy() }?.toMutableList(),
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }

    /** Headers with the same widget id are the same item. */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        newItem is HpHeaderListType1WidgetConfig && data?.widgetId == newItem.data?.widgetId
}
