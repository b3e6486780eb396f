package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One notification setting row: its title and subtitle, the menu icon, whether the read state and
 * the count are shown, the row's layout, its divider, and the id it is saved under ([imgUrl]).
 */
data class NotificationVRModel(
    val titleTextData: TextData? = null,
    val subtitleTextData: TextData? = null,
    val menuIconData: IconData? = null,
    val showRead: Boolean = false,
    val titleCount: Int = 0,
    val wholeLayoutConfig: LayoutConfigData = LayoutConfigData(),
    val showDivider: Boolean = false,
    val imgUrl: String? = null
) : ListItem {

    override fun getItemId(): String = imgUrl ?: hashCode().toString()
}
