/*
 * List row data for one menu photo, keyed by its image path or, when that is null, by its
 * hashCode; the upload status starts as "init".
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MenuPhotoRvData(
        val imagePath: String?,
        val uploadStatus: String? = "init"
    ) : ListItem {
        override fun getStableId(): String = imagePath ?: hashCode().toString()

        companion object {

        }
}
