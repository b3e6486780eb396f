/*
 * Holds one contract guideline entry for a recycler list: a title, an optional image URL and
 * optional detail strings.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ContractGuidelineRVData(
    val title: String,
    val imgUrl: String? = null,
    val details: List<SimpleStringModel>? = null
) : ListItem {
    /**
     * The title is the item id, so entries with equal titles share an id.
     */
    override fun getItemId() = title
}
