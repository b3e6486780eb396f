/*
 * Turns a tap on a category row into a HomeAction.ListDataRow sent to the renderer's home
 * callback, carrying the item and its adapter position. Nothing is sent when that callback is
 * null.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.CategoryData2 as CategoryData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class CategoryItemClickLambda(
    private val renderer: CategoryDropDownRenderer,
    private val item: CategoryData,
    private val holder: ViewBindingViewHolder<CategoryData>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // The position is read when the tap happens, not when this handler was built.
        renderer.homeCallback?.dispatch(
            HomeAction.ListDataRow(
                item,
                holder.adapterPosition
            )
        )
    }
}
