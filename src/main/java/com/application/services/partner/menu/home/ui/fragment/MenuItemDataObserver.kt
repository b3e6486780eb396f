/*
 * Observer that passes each non-null menu item value to showMultiPhotoInfo on the restaurant menu
 * fragment and ignores null.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuItemRVData

class MenuItemDataObserver(
  private val fragment: RestaurantMenuFragment
) : (MenuItemRVData?) -> Unit {
  override fun invoke(data: MenuItemRVData?) {
    data?.let {
      fragment.showMultiPhotoInfo(it)
    }
  }
}
