/*
 * Parcelable config for the reasons section: header texts, the child reason configs and a one-shot
 * animate flag that the view clears after shaking.
 */
package com.elsavo.app.v2.widgets.hporderreasons

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderReasonsWidgetConfig(
    val headerText: String? = null,
    val subHeaderText: String? = null,
    val orderReasonConfigs: List<HPWidgetConfig>? = null,
    var animate:Boolean? = false,
    val type: String = "hp_order_reasons_widget",
    val typeInt: Int = 34
) : HPWidgetConfig() {

    /** Whether the reasons list is shown open; a picked reason collapses it. */
    var expanded: Boolean? = null

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * expanded lives outside the constructor, so it is set by hand after copyFrom; it is also left
     * out of equals and hashCode.
     */
    override fun copy(): HPWidgetConfig =
        HPOrderReasonsWidgetConfig(
            headerText = headerText?.let { String() + it },
            subHeaderText = subHeaderText?.let { String() + it },
            orderReasonConfigs = orderReasonConfigs?.extractWidgetConfigs(),
            animate = animate,
        ).apply { copyFrom(this@HPOrderReasonsWidgetConfig); expanded = this@HPOrderReasonsWidgetConfig.expanded }
}
