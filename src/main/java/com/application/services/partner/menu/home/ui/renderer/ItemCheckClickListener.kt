/*
 * On click, calls the holder's onImageAction with the item captured at construction and true; the
 * clicked view is ignored.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.model.MenuItemRVData

class ItemCheckClickListener(private val item: MenuItemRVData, private val owner: MenuItemViewHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        owner.onImageAction(item, true)
    }
}
