/*
 * Keeps only entries whose isSelected is exactly true, so null and false are both filtered out.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.SelectableTextData

object MenuItemEnabledFilter : (SelectableTextData) -> Boolean {
    override fun invoke(item: SelectableTextData): Boolean {
        return item.isSelected == true
    }

}
