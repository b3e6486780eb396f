package com.elsavo.app.v2.widgets.hpfiltercapsule

import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * One filter capsule of a listing's filter row (layout adapter_item_filter_capsule): the
 * [capsule] the filters request returned.
 */
@Parcelize
data class HPFilterCapsuleWidgetConfig(
    val capsule: FilterCapsule? = null,
    val type: String = "hp_filter_capsule",
    val typeInt: Int = 65
) : HPWidgetConfig() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig = HPFilterCapsuleWidgetConfig(capsule).also { it.copyFrom(this) }

    /** Capsules are the same filter when they set the same search param. */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        capsule?.searchParamName == (newItem as? HPFilterCapsuleWidgetConfig)?.capsule?.searchParamName
}
