/*
 * Header row for a comments list; its title text serves as the row's unique id.
 */
package com.application.services.partner.photoshoot

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CommentsHeaderRVData(
    val commentTitle: String
) : ListItem {
    override fun getUniqueId(): String = commentTitle
}
