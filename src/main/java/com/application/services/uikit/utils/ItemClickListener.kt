/*
 * Adds to ItemActionListener a callback for a compound button's checked change. It passes the row
 * position, the new checked state and that row's list item.
 */
package com.application.services.uikit.utils

import android.widget.CompoundButton
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface ItemClickListener : ItemActionListener{
    fun onCompoundButtonChecked(buttonView: CompoundButton?, position: Int, isChecked: Boolean, item: ListItem?)
}
