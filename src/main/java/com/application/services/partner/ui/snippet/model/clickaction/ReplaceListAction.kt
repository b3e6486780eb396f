/*
 * Carries a new item list, plus optional extra items, for the list named by id. Its fields are
 * mutable.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * By default shouldExpand is true and extraDataList is empty rather than null.
 */
data class ReplaceListAction(
    val id: String?,
    var newList: List<ListItem>?,
    var shouldExpand: Boolean = true,
    var extraDataList: List<ListItem>? = emptyList()
)
