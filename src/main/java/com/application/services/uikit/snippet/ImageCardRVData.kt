/*
 * Describes an image card with image URLs, title, icon and deeplink. Its layout config lives in a
 * separate holder.
 */
package com.application.services.uikit.snippet

import android.graphics.drawable.Drawable
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ImageCardRVData(
    val imageUrlList: List<String>?,
    val title: String,
    val iconDrawable: Drawable?,
    val iconImageUrl: String?,
    val deeplink: String?,
    val type: String? = null
) : ListItem, LayoutConfigurable {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and each copy gets a
     * new holder.
     */
    val configHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    /**
     * Cards with the same title share one id.
     */
    fun getId(): String {
        return title
    }
}
