/*
 * Notification settings list item whose diff key is the hash of all four fields, so changing any
 * var field gives a new key.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OrderNotificationsRVData(
    var areOrderNotificationsEnabled: Boolean,
    var ringInSilentMode: Boolean,
    val maxVolume: Int,
    var currentVolume: Int
) : ListItem {
    override fun getDiffKey(): String {
        return this.hashCode().toString()
    }
}
