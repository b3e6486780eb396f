/*
 * List item of a title, subtitle and optional rating; getId returns its data-class hash, so items
 * with equal content share an id.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TitleRatingSubtitle(
    val title: String,
    val subTitle: String,
    val rating: Int?
) : ListItem {
    fun getId(): String {
        return hashCode().toString()
    }
}
