/*
 * Holds the values for a budget slider row: start, end and recommended values, the chosen value
 * and an optional step count.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.createads.BudgetPriceInfo
import com.application.services.partner.ads.models.network.ads.createads.BudgetSliderValueData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class BudgetSliderRVData(
    private val id: String? = null,
    val startValue: BudgetSliderValueData?,
    val endValue: BudgetSliderValueData?,
    val recommendedValue: BudgetPriceInfo?,
    val selectedValue: Int,
    val steps: Int?,
) : ListItem {

    /**
     * Without an id, two rows with equal values share an id, and changing selectedValue changes
     * it.
     */
    override fun getStableId(): String = id ?: hashCode().toString()
}
