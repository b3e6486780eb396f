package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Handles edit item name taps in the basic info section.
 *
 * If the item name is editable, it dispatches an entity action with entity "CATALOGUE"
 * and action "name", passing the current item itself as payload, and then tracks the
 * edit-name tap event.
 */
class EditNameTapListener(
    val listHelper: ViewBindingViewHolder<BasicInfoData>,
    val renderer: ViewRendererContext
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // A recycled or unbound holder has no item, so the tap is ignored without dispatching or
        // tracking.
        val data = listHelper.item ?: return
        // Non-editable names swallow the tap entirely, so neither the action nor the analytics
        // event fires.
        if (!data.isItemNameEditable) return

        renderer.homeCallback?.dispatch(
            HomeAction.EntityAction(
                entityType = "CATALOGUE",
                entitySubtype = "name",
                entityData = data
            )
        )
        // Tracking runs after dispatch and even when no action listener is set; null ids and names
        // are sent as empty strings.
        MenuAnalyticsTracker.trackEvent(
            data.catalogueId.orEmpty(),
            data.catalogueName.orEmpty(),
            "menu_item_edit_name_tap",
            tabName = data.sourceScreen.orEmpty()
        )
    }
}
