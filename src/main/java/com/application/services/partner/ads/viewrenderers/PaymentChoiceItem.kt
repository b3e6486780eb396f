package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One payment method row of the billing screen. choiceId is the method's payment code; selected
 * changes in place when another row is picked.
 */
data class PaymentChoiceItem(
    val choiceId: Int,
    val title: String? = null,
    val subtitle: String? = null,
    val clickableInfo: AdsBillingClickableInfo? = null,
    val insightKey: String? = null,
    val enabled: Boolean = true,
    val showDivider: Boolean = false,
    var selected: Boolean = false
) : ListItem {
    override fun getStableId(): String = choiceId.toString()

    /** Whether this choice is picked / can be picked, under the billing pages' names. */
    val isSelected: Boolean
        get() = selected

    val isEnabled: Boolean
        get() = enabled
}
