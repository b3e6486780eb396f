package com.elsavo.app.v2.widgets.hpfilteroption

import com.elsavo.app.v2.beans.FilterCapsuleData
import com.elsavo.app.v2.popup.filteroptions.SpecificVendorFilterOptionCapsule
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * One option row of a filter's options sheet (adapter_item_filter_option): the option
 * ([capsuleData]), whether it is picked by radio button or check box ([inputType]), whether its
 * separator row shows, and the corner radii of its background (the first and last rows of a
 * group round their outer corners).
 */
@Parcelize
data class HPFilterOptionWidgetConfig(
    val capsuleData: FilterCapsuleData,
    val inputType: INPUT_TYPE = INPUT_TYPE.CHECK_BOX,
    val isRowVisible: Boolean? = null,
    val topStartRadius: Float? = null,
    val topEndRadius: Float? = null,
    val bottomEndRadius: Float? = null,
    val bottomStartRadius: Float? = null,
    val type: String = "hp_filter_option",
    val typeInt: Int = 80
) : SpecificVendorFilterOptionCapsule() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /** A copy with its own option data, so a toggled copy leaves the bound row unchanged. */
    override fun copy(): HPFilterOptionWidgetConfig = HPFilterOptionWidgetConfig(
        capsuleData.copy(),
        inputType,
        isRowVisible,
        topStartRadius,
        topEndRadius,
        bottomEndRadius,
        bottomStartRadius
    ).also { it.copyFrom(this) }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        capsuleData.id == (newItem as? HPFilterOptionWidgetConfig)?.capsuleData?.id
}
