/*
 * Fragment result callback that ignores the bundle and reloads the catalogue menu as a
 * pull-to-refresh, using the order type resolved from the item view model's order type name.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.ui.viewmodels.LoadState

class MenuItemCoverageRefreshHandler(
  private val fragment: MenuItemInfoCoverageFragment
) : (Bundle) -> Unit {
  override fun invoke(bundle: Bundle) {
    fragment.catalogueViewModel?.fetchRestaurantMenu(
        fragment.requireContext(),
        LoadState.PULL_TO_REFRESH,
        fragment.catalogueViewModel?.getOrderType(fragment.itemViewModel?.orderTypeName)
    )
  }
}
