/*
 * Predicate matching list items that are NotificationItemRVData with an id equal to the source's
 * formId; other item types give false, and a null source compares ids against null.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.NPSData2
import com.application.services.partner.ui.viewrenderers.NotificationItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal class SnippetTextMatchFilter(
    private val `$source`: NPSData2?
) : Function1<ListItem, Boolean> {
    public override operator fun invoke(it: ListItem): Boolean = it is NotificationItemRVData && it.id == `$source`?.formId
}
