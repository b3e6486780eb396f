/*
 * List row holding a nullable list of comments, identified by its integer id as a string.
 */
package com.application.services.partner.photoshoot

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MenuItemCommentsRVData(
    val id: Int,
    val comments: List<String>?
) : ListItem {
    override fun getUniqueId(): String = id.toString()
}
