/*
 * Toggles a meat type tag's selection when tapped, restyles the tapped button through
 * MeatTypeViewHolder.updateButtonColors, sends a selected or unselected analytics event, and then
 * notifies the holder's listener.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.ZButton

class MeatTypeTagClickListener(val viewHolder: MeatTypeViewHolder, private val tag: MeatTypeItemData, private val item: MeatTypeItemData) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        tag.isSelected = !tag.isSelected
        // The second view must be a ZButton, or the cast throws.
        MeatTypeViewHolder.updateButtonColors(tag, p2 as ZButton)
        // Analytics fields come from item, not tag, and missing values are sent as empty strings.
        val meatType = item.meatSlug ?: ""
        val meatName = item.displayString ?: ""
        val groupTitle = item.group ?: ""
        AnalyticsEvent(
            if (tag.isSelected) "menu_meat_type_tag_selected_tap" else "menu_meat_type_tag_un_selected_tap",
            arrayOf("edit_menu_screen", PartnerSettings.resId, PartnerSettings.userId, meatType, meatName, groupTitle)
        ).send()
        viewHolder.listener.onSelectionCleared()

    }
}
