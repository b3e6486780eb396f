/*
 * Forwards a click on a more-info row to the delegate's presenter as a secondary meta-info action.
 * The action carries the row item's selected prep-time slug, the fixed key "menu_prep_time_slug"
 * and the holder's adapter position, and nothing is dispatched while the presenter is null.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PrepTimeClickHandler(val owner: CatalogueMoreInfoDelegate, val holder: ViewBindingViewHolder<MoreInfoItem>) :
    (View, View) -> Unit {

    override fun invoke(view: View, clickedView: View) {
        owner.presenter?.dispatch(HomeAction.MetaInfoSecondary(CatalogueMetaInfoItem(holder.item?.selectedPrepTimeSlug, "menu_prep_time_slug", holder.adapterPosition)))
    }
}
