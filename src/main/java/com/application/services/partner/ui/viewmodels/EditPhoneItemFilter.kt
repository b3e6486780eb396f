/*
 * Predicate that picks the notification list item whose id is exactly "EDIT-PHONE"; every item
 * passed must be a NotificationItemRVData because of the cast.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.viewrenderers.NotificationItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal class EditPhoneItemFilter : Function1<ListItem, Boolean> {
    public override operator fun invoke(it: ListItem): Boolean = (it as NotificationItemRVData).id == "EDIT-PHONE"
}
