/*
 * Holds the data for the "create first promo" card: the image flag, the texts, an optional size
 * and whether the view button shows.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CreateFirstPromoRvData(
    val showImage: Boolean,
    val title: String?,
    val subTitle: String?,
    val width: Int? = null,
    val height: Int? = null,
    val showViewHereButton: Boolean = false,
) : ListItem {
    /**
     * The title text comes from the data class hash of all properties, so two cards with equal
     * properties report the same title text.
     */
    override fun getTitleText(): String {
        return hashCode().toString()
    }
}
