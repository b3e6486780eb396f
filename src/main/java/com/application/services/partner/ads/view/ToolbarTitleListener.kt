/*
 * Shows the toolbar title only while the app bar is collapsed. Expanding clears the title to an
 * empty string, collapsing sets the title given at construction, and the idle state keeps whatever
 * was last set. A null binding or toolbar turns each update into a no-op.
 */
package com.application.services.partner.ads.view

import androidx.appcompat.widget.Toolbar
import com.application.services.partner.ui.customviews.AppBarStateChangeListener

class ToolbarTitleListener(private val billingFragment: AdsRenewCreateBillingFragment,
    private val title: String): AppBarStateChangeListener() {

  override fun onStateChanged(state: com.application.services.partner.ui.customviews.AppBarStateChangeListener.AppBarState) {
        when (state) {
          com.application.services.partner.ui.customviews.AppBarStateChangeListener.AppBarState.EXPANDED ->
            billingFragment.binding?.toolbar?.title = ""

          com.application.services.partner.ui.customviews.AppBarStateChangeListener.AppBarState.COLLAPSED ->
            billingFragment.binding?.toolbar?.title = title

          com.application.services.partner.ui.customviews.AppBarStateChangeListener.AppBarState.IDLE -> {}
        }
      }
    }
