package com.application.services.partner.ads.curator

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AdsFAQItemRVData(
        val id: Int?,
        val answer: String?,
        val question: String?,
        var isExpanded: Boolean? = false
) : ListItem {

        /**
         * When there is no id, the fallback is a content hash, so two FAQ items with equal fields
         * get the same id, and changing isExpanded changes it.
         */
        override fun getStableId(): String = id?.toString() ?: this.hashCode().toString()
}
