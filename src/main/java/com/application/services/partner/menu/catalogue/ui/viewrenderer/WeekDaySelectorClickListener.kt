/*
 * Toggles a weekday chip on tap: it flips the bound model's isSelected in place, then asks the
 * renderer to bind that model to the same holder again; since the model's stable id includes
 * isSelected, the id changes too.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class WeekDaySelectorClickListener(
    val holder: ViewBindingViewHolder<MenuWeekDaySelectorModel>,
    val renderer: MenuWeekDaySelectorVR
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val content = holder.item
        if (content != null) {
            content.isSelected = !content.isSelected
        }
        // With no item bound there is nothing to rebind.
        renderer.bindItem(
            item = content ?: return,
            holder = holder
        )
    }
}
