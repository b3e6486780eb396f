/*
 * Listener for a checkable link row: gets the new selected state, plus the item actions it
 * inherits.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface CheckableLinkListener : ItemActionListener{
    fun onSelectionChanged(isSelected : Boolean)
}
