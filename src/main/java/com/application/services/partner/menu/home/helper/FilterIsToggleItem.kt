/*
 * Function-value predicate that is true only for ToggleItemData instances, so null yields false.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.partner.ui.viewrenderers.ToggleItemData

internal object FilterIsToggleItem : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ToggleItemData
}
