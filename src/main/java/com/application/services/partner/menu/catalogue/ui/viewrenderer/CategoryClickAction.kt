/*
 * On click, sends HomeAction.MeatTypeSelection through the FilterHandler's callback, carrying the
 * holder's current item's selectedMeatTypes and its adapter position at that moment. Both view
 * arguments are ignored.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData as MeatTypeSelectionData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CategoryClickAction(
    val owner: FilterHandler,
    val holder: ViewBindingViewHolder<MeatTypeSelectionData>
) : Function2<View, View, Unit> {

    override fun invoke(view: View, clickedView: View) {
        // Nothing is sent without a callback; a holder with no item still dispatches, with null
        // meat types.
        owner.callback?.let {
            it.dispatch(
                HomeAction.MeatTypeSelection(
                    MeatTypeSelection(
                        holder.item?.selectedMeatTypes,
                        holder.adapterPosition
                    )
                )
            )
        }
    }

}
