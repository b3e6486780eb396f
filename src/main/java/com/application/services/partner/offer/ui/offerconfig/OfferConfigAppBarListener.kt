/*
 * Swaps toolbar styling as the app bar moves: collapsed shows the view model's text as the title
 * with the dark back arrow, and expanded clears the title and uses the white arrow.
 */
package com.application.services.partner.offer.ui.offerconfig

import com.application.services.partner.R
import com.application.services.partner.ui.customviews.AppBarStateChangeListener

class OfferConfigAppBarListener(private val fragment: OfferConfigFragment) :
    AppBarStateChangeListener() {
    override fun onStateChanged(state: AppBarState) {
        // States other than expanded and collapsed leave the toolbar untouched.
        when (state) {
            AppBarState.EXPANDED -> {
                fragment.setToolbarExpanded(false)
                fragment.binding?.toolbar?.title = ""
                fragment.binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow_white)
            }
            AppBarState.COLLAPSED -> {
                fragment.setToolbarExpanded(true)
                fragment.binding?.toolbar?.title = fragment.viewModel.text.value
                fragment.binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow)
            }
            else -> {}
        }
    }
}
