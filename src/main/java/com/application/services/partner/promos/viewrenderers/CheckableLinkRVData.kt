/*
 * Immutable list item for a checkable link row, with optional extra text, deep link and checkbox
 * visibility.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CheckableLinkRVData(
    val id : String?,
    val title : CharSequence?,
    val link : CharSequence?,
    val selected : Boolean,
    val extraText:CharSequence? = null,
    val linkstyle : Int = 0,
    val deepLink: String? = null,
    val shouldShowCheckBox : Boolean = false
) : ListItem {
    /**
     * A null title yields the string "null" as the id.
     */
    override fun getStableId() : String = title.toString()
}
