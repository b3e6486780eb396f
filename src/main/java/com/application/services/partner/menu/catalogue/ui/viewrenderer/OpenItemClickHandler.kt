/*
 * Handles a two-view click callback by dispatching HomeAction.ItemProperty2 with the item
 * currently bound to the holder. If no item is bound yet, or there is no listener, the click is
 * ignored.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class OpenItemClickHandler(
    private val holder: ViewBindingViewHolder<CatalogueRenderData>,
    private val renderer: VariantsItemViewRenderer,
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        holder.item?.let {
            renderer.listener?.dispatch(HomeAction.ItemProperty2(it))
        }
    }
}
