package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.viewmodels.AdsCreateBudgetView
import com.application.services.partner.promos.databinding.PromoSearchBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import java.text.DecimalFormat

internal class AdsCardViewHolder(
    val layoutBinding: PromoSearchBinding,
    val createAdsInteraction: AdsCreateBudgetView
) : ViewBindingViewHolder<BudgetSliderRvData>(layoutBinding){
    @JvmField
    var intValue1 = 0
    @JvmField
    var intValue2 = 0
    @JvmField
    var intValue3 = 0
    @JvmField
    var intValue4 = 0
    /**
     * Formats a number with the rupee sign and comma grouping, for example 12345 as ₹12,345.
     */
    @JvmField
    val priceFormat = DecimalFormat("₹##,###")

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }


}
