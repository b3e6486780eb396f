/*
 * Handles three kinds of click in one listener, casting holder and target according to type. For a
 * food type click, it finds the clicked chip among its parent's children by id and dispatches that
 * chip's food type with the item and position. Category clicks pass the item to the category
 * renderer's listener. Any other click asks the menu item holder to handle its image.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData as MeatTypeSelectionData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.renderer.MenuCategoryRenderer
import com.application.services.partner.menu.home.ui.renderer.MenuItemViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

// type selects the click being handled: 0 = food type chip, 1 = menu category, otherwise menu item
internal class ItemClickHandler(
    private val holder: ViewBindingViewHolder<*>,
    private val target: Any?,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as FilterHandler).let {
                    // Nothing happens when the holder has no item or the clicked view's parent is
                    // not a ViewGroup.
                    val item = holder.item as MeatTypeSelectionData? ?: return
                    val flexbox = view.parent as? ViewGroup ?: return

                    // When isAllFieldsItemEditable is false, the click is ignored.
                    if (item.isAllFieldsItemEditable) {
                        for (index in 0 until flexbox.childCount) {
                            // The scan stops without dispatching at the first child that is not a
                            // FoodTypeView. Otherwise, the first child whose id equals the clicked
                            // view's id is used.
                            val foodTypeReference = (flexbox.getChildAt(index) as? FoodTypeView) ?: return
                            if (foodTypeReference.id == view.id) {
                                it.callback?.dispatch(
                                    HomeAction.ItemQuantity(
                                        foodTypeReference.getFoodType(),
                                        item,
                                        holder.adapterPosition
                                    )
                                )
                                return
                            }
                        }

                    }
                }
            }
            1 -> {
                (target as MenuCategoryRenderer).let {
                    val item = holder.item as MenuCategoryRVData? ?: return
                    it.listener.onCategoryClicked(item)
                }
            }
            else -> {
                (holder as MenuItemViewHolder).let {
                    val get = target as MenuItemRVData
                    it.onImageAction(get, true)
                }
            }
        }
    }
}
