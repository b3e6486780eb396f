/*
 * Holds the data for a list row with a left image, a title, a subtitle, path progress and a right
 * icon, plus a mutable layout config.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.customviews.PathProgressData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ImageTextSubtitleProgress(
    val leftImage: ImageData?,
    val title: TextData?,
    val subtitle: TextData?,
    val progressData: PathProgressData,
    val rightIcon: IconData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable {

    /**
     * The key is the title text when there is one. Otherwise it is the data-class hash, which
     * covers every constructor property, so changing any field, even layoutConfigData, changes the
     * key.
     */
    override fun getStableKey(): String {
        return title?.text?.toString() ?: hashCode().toString()
    }
}
