/*
 * Dispatches HomeAction.ItemList with the item's categories and the holder's adapter position,
 * read at click time; both View arguments are ignored, and nothing is sent when homeCallback is
 * null.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.CategoryData2
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OnPhotoClickAction(
  private val owner: CategoryDropDownRenderer,
  private val item: CategoryData2,
  private val holder: ViewBindingViewHolder<CategoryData2>
) :
  Function2<View, View, Unit> {
  override fun invoke(p1: View, p2: View) {
    owner.homeCallback?.dispatch(
      HomeAction.ItemList(
        item.categories,
        holder.adapterPosition
      )
    )
  }
}
