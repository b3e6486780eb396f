/*
 * Holds one outlet row's data: the texts and flags that OutletItemIds binds, plus the type name
 * and view-type number that pick the row's view. copy() builds a new instance field by field.
 * isSameItem() matches two rows by outlet id alone.
 */
package com.elsavo.app.v2.widgets.hpoutletitem

import com.elsavo.app.hpuikit.utilities.copyString
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOutletItemWidgetConfig(
    val outletName: String? = null,
    val outletAddress: String? = null,
    val outletId: Long,
    val outletStatusText: String? = null,
    val showBottomSeparator: Boolean? = null,
    val showRightArrow: Boolean? = null,
    val type: String = "hp_outlet_item_widget",
    val typeInt: Int = 129,
) : HPWidgetConfig() {

    // type and typeInt fall back to their defaults on the new instance
    override fun copy(): HPWidgetConfig {
        val clone = HPOutletItemWidgetConfig(
            outletName = outletName.copyString(),
            outletAddress = outletAddress.copyString(),
            outletId = outletId,
            outletStatusText = outletStatusText.copyString(),
            showBottomSeparator = showBottomSeparator,
            showRightArrow = showRightArrow
        )
        // copyFrom is called on the finished clone, after the constructor has set every field.
        clone.copyFrom(this)
        return clone
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    companion object {}

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // A config of any other type makes the safe cast null, which gives false. Two configs with
        // the same outletId match even when their names or status differ.
        val config = newItem as? HPOutletItemWidgetConfig
        return config != null && outletId == config.outletId
    }
}
