package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PromoIntroHeaderRVData(
    val id: String?,
    val title: CharSequence?,
    val bckImgUrl: String?,
    val frgImgUrl: String?
) : ListItem {

    /** The intro page's header: [bgColor] the background image's address, [imageUrl] the front image's. */
    constructor(title: CharSequence?, bgColor: String?, imageUrl: String?) :
        this(id = null, title = title, bckImgUrl = bgColor, frgImgUrl = imageUrl)
    /**
     * A null title yields the string "null" as the header id, not a null id.
     */
    fun getHeaderId(): String? {
        return title.toString()
    }
}
