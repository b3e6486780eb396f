/*
 * An image-and-title list row whose id is its title, or "null" when the title is null.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ImageTextArrowRvData(val image: String?, val title: String?) :
    ListItem {
    fun getId(): String {
        return title.toString()
    }

}
