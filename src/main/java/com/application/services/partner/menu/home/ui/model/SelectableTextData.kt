/*
 * Title and subtitle list row with a mutable, nullable selection flag.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SelectableTextData(
    val title: String?,
    val subtitle: String?,
    var isSelected: Boolean? = false,
) : ListItem {
    /**
     * Identity hash, so the id is per instance.
     */
    override fun getItemId(): String = hashCode().toString()
}
