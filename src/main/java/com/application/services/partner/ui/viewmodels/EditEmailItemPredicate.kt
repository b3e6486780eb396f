/*
 * Matches list items whose id is EDIT_EMAIL; each item given must be a NotificationItemRVData, or
 * the cast throws ClassCastException.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.viewrenderers.NotificationItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

object EditEmailItemPredicate : ((ListItem) -> Boolean) {
    override fun invoke(item: ListItem): Boolean {
        return (item as NotificationItemRVData).id == "EDIT_EMAIL"
    }
}
