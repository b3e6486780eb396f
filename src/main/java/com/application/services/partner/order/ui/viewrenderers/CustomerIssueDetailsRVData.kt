/*
 * Holds one customer issue as a list row, and its display title is the issue id.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CustomerIssueDetailsRVData(
    val id:String?,
    val issueStatusTag:String?,
    val issueType:String?,
    val description:String?
    ) : ListItem{
    override val displayTitle: String get() {
        // A null id yields the text "null" rather than an empty title.
        return id.toString()
    }


}
