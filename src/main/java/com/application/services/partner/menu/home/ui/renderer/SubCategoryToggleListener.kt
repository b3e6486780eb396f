/*
 * Reacts to a user flip of a sub-category header's stock switch. It sends an analytics event named
 * for the new state, carrying the screen name, the stored res and user ids, and the sub-category
 * id and name. It then dispatches a ListItemData action to the renderer's listener, with the new
 * checked value as its flag.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.widget.CompoundButton
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SubCategoryToggleListener(
    private val item: MenuSubCategoryRVData,
    private val delegate: SubCategoryHeaderRenderer,
    private val holder: ViewBindingViewHolder<*>
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Programmatic changes made by bindToggle do not arrive here, because that method detaches
     * this listener while it sets the checked state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val eventName = if (isChecked) {
            "menu_sub_category_toggle_on_tap"
        } else {
            "menu_sub_category_toggle_off_tap"
        }
        val event = AnalyticsEvent(
            eventName,
            arrayOf(
                "menu_screen",
                AppPreferences2.getResId(),
                AppPreferences2.getUserId(),
                item.subCategoryId,
                item.subCategoryName
            )
        )
        // The event is sent before the action is dispatched.
        event.send()
        delegate.listener.dispatch(
            HomeAction.ListItemData(
                data = item,
                position = holder.bindingAdapterPosition,
                flag = isChecked
            )
        )
    }
}
