/*
 * Callback taking a list position, a nullable item and that item's new boolean filter value.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

fun interface FilterValueInteraction {
    fun onFilterValueChanged(index : Int, item: ListItem?, filterValue : Boolean)
}
