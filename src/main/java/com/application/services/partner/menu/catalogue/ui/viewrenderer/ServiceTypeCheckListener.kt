/*
 * Records a pressed service-type checkbox change in the item's selectionMap, then dispatches
 * HomeAction.IntState with the position fixed when the listener was built.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.widget.CheckBox
import android.widget.CompoundButton
import com.application.services.partner.menu.catalogue.ui.model.AvailableEditData
import com.application.services.partner.menu.home.ui.HomeAction

class ServiceTypeCheckListener(
    private val item: AvailableEditData,
    private val serviceType: String,
    private val owner: MenuOptionsRenderer,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Unpressed changes, such as setting isChecked from code, are ignored; buttonView must be
        // a CheckBox or the cast throws.
        if ((buttonView as CheckBox).isPressed) {
            // For a service type not yet in the map this inserts a triple with empty first and
            // third.
            item.selectionMap[serviceType] =
                Triple(
                    item.selectionMap[serviceType]?.first.orEmpty(),
                    isChecked,
                    item.selectionMap[serviceType]?.third.orEmpty()
                )
            // This dispatch comes after the map update, so the handler sees the new state.
            owner.actionHandler?.dispatch(HomeAction.IntState(position))
        }
    }

}
