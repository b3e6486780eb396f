/*
 * Turns a checkbox toggle on a catalogue action row into a HomeAction.ListItemFlag carrying the
 * row's item, its adapter position read at toggle time, and the new checked state.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.widget.CompoundButton
import com.application.services.partner.menu.catalogue.ui.model.ActionsRVData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class FilterCheckedListener(
    private val renderer: CatalogueActionsRenderer,
    private val item: ActionsRVData,
    private val holder: ViewBindingViewHolder<*>,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Nothing is sent if the renderer has no communicator, and the toggle is then only visual.
        renderer.communicator?.dispatch(
            HomeAction.ListItemFlag(
                item,
                holder.adapterPosition,
                isChecked
            )
        )
    }
}
