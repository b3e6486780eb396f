package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Handles taps on the "Add Photo" row. When [holder]'s item is clickable, it is passed to the
 * renderer's listener together with the holder's current bindingAdapterPosition.
 */
internal class AddPhotoClickListener(
    private val holder: ViewBindingViewHolder<MenuItemActionVR>,
    private val renderer: AddPhotoPlaceholderVR,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // A tap on a holder with no bound item is ignored.
        val item = holder.item ?: return
        // Taps on non-clickable items, or with no listener, are dropped without feedback.
        if (item.clickable) renderer.listener?.onItemClicked(item, holder.bindingAdapterPosition)
    }
}
