/*
 * List item that pairs an id with an optional nested list of items.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ProgressStagesRvData(
    val id: String,
    val rvDataList: List<ListItem>?
): ListItem {
    override fun toString(): String = "ProgressStagesRVData(id=$id, rvDataList=$rvDataList)"
}
