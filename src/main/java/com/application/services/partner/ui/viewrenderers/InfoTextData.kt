package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * An info line of a list: [text] after the info icon [iconData] (none when null), in [textColor]
 * (the secondary text colour when null). A tap on the line reports [action] to the list's
 * listener, or the line as clicked when it has none.
 */
data class InfoTextData(
    val text: CharSequence?,
    val iconData: IconData? = null,
    val textColor: Int? = null,
    val action: String? = null,
) : ListItem
