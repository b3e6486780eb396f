package com.application.services.partner.ads.curator

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.concurrent.atomic.AtomicLong

data class AdsFAQItemRVData(
        val id: Int?,
        val answer: String?,
        val question: String?,
        var isExpanded: Boolean? = false
) : ListItem {

        private val fallbackId: String = "local-" + nextFallbackId.incrementAndGet()

        /**
         * When there is no id, the fallback is an id assigned once per instance, so it stays
         * the same when isExpanded changes and differs between items with equal fields.
         */
        override fun getStableId(): String = id?.toString() ?: fallbackId

        private companion object {
                val nextFallbackId = AtomicLong(0)
        }
}
