/*
 * Callback taking two views, both ignored, that dispatches a MeatTypeSelection action built from
 * the holder's bound item's selectedMeatTypes and its adapter position, both read when invoked;
 * nothing is dispatched while filterHandler.callback is null.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PageHolderOwner(private val filterHandler: FilterHandler,
                       private val holder: ViewBindingViewHolder<FoodTypeData>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        filterHandler.callback?.dispatch(HomeAction.MeatTypeSelection(MeatTypeSelection(holder.item?.selectedMeatTypes, holder.adapterPosition)))
    }

}
