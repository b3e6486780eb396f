/*
 * Holds an empty-state row with an optional title, subtitle, width and height.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class EmptyRvData(
    val title: String?,
    val subTitle: String?,
    val width: Int? = null,
    val height: Int? = null
) : ListItem {
    /**
     * The id prefers the title, then the subtitle, and falls back to the hashCode only when both
     * are null.
     */
    override fun getItemId(): String = title ?: subTitle ?: hashCode().toString()
}
