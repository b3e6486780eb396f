package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AdsSupportRowData(
    val title: CharSequence?,
    val imgUrl: String?,
    val subtile: String?,
    val supportOptionId: String?
) : ListItem {
    /**
     * A null title gives the id "null", so rows without titles collide.
     */
    override fun getUniqueId(): String = title.toString()

    /** The row's subtitle under the name the support row renderer reads. */
    val subtitle: String?
        get() = subtile
}
