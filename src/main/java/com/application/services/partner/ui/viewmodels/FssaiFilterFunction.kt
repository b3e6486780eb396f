/*
 * List filter predicate that is true only for NotificationItemRVData rows whose id is "FSSAI"; any
 * other item type gives false.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.viewrenderers.NotificationItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class FssaiFilterFunction : (ListItem) -> Boolean {
    override fun invoke(item: ListItem): Boolean =
        (item as? NotificationItemRVData)?.id == "FSSAI"
}
