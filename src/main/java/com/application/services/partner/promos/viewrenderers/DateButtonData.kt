/*
 * Holds one date button's state: title, shown text, key, picked value, enabled flag and the
 * message shown when it is disabled.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class DateButtonData(
    val dateTitle: CharSequence?,
    var buttonText: CharSequence?,
    val datekey: String,
    var datevalue: String = "",
    val isEnabled: Boolean = true,
    val errorMsg: String? = "",
    val insightKey: String = ""
) : ListItem {

    /**
     * A null title becomes the string "null", so two untitled buttons share one id.
     */
    fun getId(): String {
        return dateTitle.toString()
    }

    companion object

}
