/*
 * Extends ItemActionListener with two callbacks, one for a tapped SupportButton and one for a
 * tapped list item.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface SupportListener : ItemActionListener {
    fun onButtonClick(button: SupportButton)
    fun onItemClick(item: ListItem)
}
