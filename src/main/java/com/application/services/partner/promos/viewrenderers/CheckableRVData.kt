/*
 * Holds the data for one checkable list row: its id, title, value, promo type and insight key,
 * plus a mutable selected flag.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CheckableRVData(
    val id: String?,
    val title: CharSequence?,
    var selected: Boolean,
    val value: String?,
    val promoType: String?,
    val insightKey: String?,
) : ListItem {
    /**
     * A null title yields the text "null".
     */
    override fun getTitleText(): String = title.toString()
}
