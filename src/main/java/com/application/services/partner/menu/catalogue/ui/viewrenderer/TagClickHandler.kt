/*
 * Opens tag selection for a tags row by dispatching HomeAction.TagSelection with the bound item's
 * selected tags, its tag list and the holder's current adapter position. With no bound item, both
 * lists are sent as null.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class TagClickHandler(
    private val renderer: TagFilterRenderer,
    private val holder: ViewBindingViewHolder<CatalogueSelectItemTagsRvData>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        renderer.listener?.dispatch(
            HomeAction.TagSelection(
                CatalogueItemTagSelection(
                    selectedItemTags = holder.item?.selectedItemTags,
                    itemTagsRvData = holder.item?.itemTagsRvData,
                    pos = holder.adapterPosition
                )
            )
        )
    }
}
