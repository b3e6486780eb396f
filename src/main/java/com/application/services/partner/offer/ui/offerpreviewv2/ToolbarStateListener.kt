/*
 * Restyles the toolbar as the app bar changes state. When expanded, it clears the title, uses the
 * white back arrow and calls updateStatusBar with isDarkTheme false. When collapsed, it shows the
 * header's page title and the regular arrow with isDarkTheme true.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.ui.customviews.AppBarStateChangeListener.AppBarState

class ToolbarStateListener(val fragment: OfferPreviewV2Fragment) : AppBarStateChangeListener() {
    override fun onStateChanged(state: AppBarState) {
        when (state) {
            AppBarState.EXPANDED -> {
                fragment.updateStatusBar(isDarkTheme = false)
                fragment.binding?.toolbar?.title = ""
                fragment.binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow_white)
            }
            AppBarState.COLLAPSED -> {
                fragment.updateStatusBar(isDarkTheme = true)
                // Reads the view model's current state, which must be an OfferPreviewV2State. A
                // null header leaves the title null.
                fragment.binding?.toolbar?.title = (fragment.viewModel.state.value as OfferPreviewV2State).headerState?.pageTitle
                fragment.binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow)
            }
            else -> {
            }
        }
    }
}
