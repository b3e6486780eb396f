/*
 * Sends HomeAction.ListRowCount for a tapped catalogue action row, reading the holder's adapter
 * position at click time rather than at binding; a null communicator drops the click.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.ActionsRVData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ItemClickListener(
    private val renderer: CatalogueActionsRenderer,
    private val item: ActionsRVData,
    private val holder: ViewBindingViewHolder<*>
) : View.OnClickListener {

    override fun onClick(v: View) {
        renderer.communicator?.dispatch(HomeAction.ListRowCount(item, holder.adapterPosition))
    }
}
