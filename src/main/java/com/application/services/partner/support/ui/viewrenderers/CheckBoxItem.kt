/*
 * Holds the data for one checkbox row in a recycler list; CheckBoxRenderer shows title, checked
 * and subtitle, and writes checked back when the box is tapped.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CheckBoxItem(
    val title: String? = null,
    // accepted but not stored
    option: SupportOption?,
    var checked: Boolean = false,
    val payload: Any? = null,
    val subtitle: SupportText? = null,
    val value : String? = null
) : ListItem {
    override fun getStableId() = ""
}
