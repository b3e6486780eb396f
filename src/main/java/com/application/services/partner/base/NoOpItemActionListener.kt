package com.application.services.partner.base

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The listener of renderers that need one when the screen gives none: taps and changes are
 * dropped, as the kit's renderers do with a null listener.
 */
internal object NoOpItemActionListener : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) = Unit

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) = Unit
}
