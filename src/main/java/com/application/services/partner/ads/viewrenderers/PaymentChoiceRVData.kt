/*
 * List item model for one payment choice row, holding its texts, selection and enabled flags,
 * divider flag and optional billing info.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PaymentChoiceRVData(
    val id: Int,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    var selected: Boolean = false,
    val enabled: Boolean = false,
    val showDivider: Boolean = true,
    val clickableInfo: AdsBillingClickableInfo? = null,
    val insightKey: String?
) : ListItem {
    /**
     * The id comes from the title text, so rows with the same title share an id, and a null title
     * gives "null".
     */
    override fun getItemId(): String = title.toString()
}
