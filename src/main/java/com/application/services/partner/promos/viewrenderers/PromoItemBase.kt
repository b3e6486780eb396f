/*
 * Base for promo list items; the stable id is hashCode as text, so items with equal hashes share
 * one id.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

sealed class PromoItemBase: ListItem {

    final override fun getStableId(): String {
        return this.hashCode().toString()
    }

    class DefaultPromoItem : PromoItemBase() {
        companion object {
            val instance = DefaultPromoItem()
        }
    }
}
