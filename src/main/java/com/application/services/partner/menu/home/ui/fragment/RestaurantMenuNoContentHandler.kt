/*
 * Passes each no-content state to the fragment's noContentView, together with a new
 * NoContentStateObserver bound to the same fragment.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class RestaurantMenuNoContentHandler(
  private val fragment: RestaurantMenuFragment
) : (NoContentViewStateData) -> Unit {
  override fun invoke(data: NoContentViewStateData) {
    fragment.binding.noContentView.setStateData(data, NoContentStateObserver(fragment))
  }
}
