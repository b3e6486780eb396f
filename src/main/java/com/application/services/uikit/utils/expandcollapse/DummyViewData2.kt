/*
 * Marker row whose id matches a group's id; the expand and collapse helpers stop their scan at it.
 */
package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class DummyViewData2 (
    val id: String,
    override var searchData: SearchData? = null
): ListItem, ImpressionData2 {

    /**
     * The data-class hashCode covers id and searchData, so equal markers share one id.
     */
    override fun getUniqueId(): String =
        this.hashCode().toString()
}
