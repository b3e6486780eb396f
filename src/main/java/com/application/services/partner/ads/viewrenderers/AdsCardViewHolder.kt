package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.viewmodels.AdsCreateBudgetView
import com.application.services.partner.promos.databinding.PromoSearchBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import java.text.DecimalFormat

class AdsCardViewHolder(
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

    /** The slider's current budget (intValue1), as the slider listener rounds it. */
    var selectedValue: Int
        get() = intValue1
        set(value) {
            intValue1 = value
        }

    /** The recommended budget (intValue2), where the reset tap puts the slider back. */
    var recommendedValue: Int
        get() = intValue2
        set(value) {
            intValue2 = value
        }

    val defaultProgress: Float
        get() = intValue2.toFloat()

    /** The slider's range (intValue3 to intValue4); a typed budget must fall in it. */
    var minValue: Int
        get() = intValue3
        set(value) {
            intValue3 = value
        }

    var maxValue: Int
        get() = intValue4
        set(value) {
            intValue4 = value
        }

    val minBudget: Int
        get() = intValue3

    val maxBudget: Int
        get() = intValue4

    /** The budget screen's callbacks. */
    val adsInteraction: AdsCreateBudgetView
        get() = createAdsInteraction

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }


}
