/*
 * On click, dispatches a MetaInfoTertiary action carrying the row's serving-info slug, a fixed key
 * string and the holder's adapter position. Nothing is sent while presenter is null.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ServingInfoClickListener(
    private val presenter: CatalogueMoreInfoDelegate,
    private val viewHolder: ViewBindingViewHolder<CatalogueMoreInfoRvData>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        presenter.presenter?.dispatch(
            HomeAction.MetaInfoTertiary(
                CatalogueMetaInfoItem(
                    viewHolder.item?.selectedServingInfoSlug,
                    "menu_serving_info_slug",
                    viewHolder.adapterPosition
                )
            )
        )
    }
}
