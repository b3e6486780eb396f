package com.elsavo.app.v2.widgets.hpoutletresultitem

import com.elsavo.app.hpuikit.utilities.copyString
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * Config for one outlet result row; outletId is required, but unlike the outlet item config it has
 * no isSameItem override or bottom separator flag.
 */
@Parcelize
data class HPOutletResultItemWidgetConfig(
    val outletName: String? = null,
    val outletAddress: String? = null,
    val outletId: Long,
    val outletStatusText: String? = null,
    val showRightArrow: Boolean? = null,
    val type: String = "hp_outlet_result_item_widget",
    val typeInt: Int = 52,
) : HPWidgetConfig() {

    /** What a tap on the row reports: the outlet's id, which the switch-outlet view model switches to. */
    val actionData: Long
        get() = outletId

    // type and typeInt fall back to their defaults on the new instance
    override fun copy(): HPWidgetConfig {
        val clone = HPOutletResultItemWidgetConfig(
            outletName = outletName.copyString(),
            outletAddress = outletAddress.copyString(),
            outletId = outletId,
            outletStatusText = outletStatusText.copyString(),
            showRightArrow = showRightArrow
        )
        // Runs after construction so whatever base-class state copyFrom carries is taken from this
        // instance onto the clone.
        clone.copyFrom(this)
        return clone
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    companion object


}
