/*
 * Describes a history row with optional text and clickable text, whose stable id is the text, then
 * the clickable text, then its hash code.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ViewAdsHistoryRvData(
    val data: String? = null,
    val clickableText: String? = null
) : ListItem {
    override fun getStableId(): String = data ?: clickableText ?: hashCode().toString()
}
