package com.application.services.partner.menu.catalogue.ui.viewholder

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.ZButton

/**
 * Toggles one tag of a meat type tags row, restyles its button and tells the row's listener.
 */
class MeatTagClickListener(
    val viewHolder: MeatTypeTagsViewHolder,
    private val tag: MeatTypeItemData,
    private val item: MeatTypeItemData
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        tag.isSelected = !tag.isSelected
        MeatTypeTagsViewHolder.bindTagView(tag, p2 as ZButton)
        AnalyticsEvent(
            if (tag.isSelected) "menu_meat_type_tag_selected_tap" else "menu_meat_type_tag_un_selected_tap",
            arrayOf("edit_menu_screen", PartnerSettings.resId, PartnerSettings.userId, item.meatSlug ?: "", item.displayString ?: "", item.group ?: "")
        ).send()
        viewHolder.listener.onSelectionCleared()
    }
}
