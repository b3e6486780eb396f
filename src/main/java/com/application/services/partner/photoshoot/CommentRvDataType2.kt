/*
 * List row for one comment; its text doubles as the unique id, so identical comments share an id.
 */
package com.application.services.partner.photoshoot

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CommentRvDataType2(
    val comment: String
) : ListItem {
    override fun getUniqueId(): String = comment
}
