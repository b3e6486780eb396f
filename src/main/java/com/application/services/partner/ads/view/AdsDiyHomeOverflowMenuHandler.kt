/*
 * Builds and shows the overflow popup for the ads DIY home screen, anchored to the menu button. It
 * stores the popup on the fragment, inflates the campaign menu and shows or hides the manage
 * payment item from a remote config boolean. It then routes item clicks to
 * AdsDiyHomeActionListener, styles three items through the fragment and shows the popup.
 */
package com.application.services.partner.ads.view

import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import com.application.services.partner.zmfeaturepromos.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class AdsDiyHomeOverflowMenuHandler(private val fragment: AdsDiyHomeFragment) :
        Function2<View, View, Unit> {
    override fun invoke(view: View, v2: View) {
        // Nothing is built or shown when the binding or its menu button is null.
        fragment.binding?.menuButton?.let { overflowMenu ->
            val popup = PopupMenu(fragment.requireContext(), overflowMenu)
            fragment.popupMenu = popup
            popup.menuInflater.inflate(R.menu.ads_campaign_menu, popup.menu)
            popup.menu.findItem(R.id.menuItemManagePayment).isVisible =
                    FirebaseRemoteConfig.getInstance().getBoolean("should_show_manage_payments_on_ads")
            popup.setOnMenuItemClickListener(AdsDiyHomeActionListener(fragment))
            fragment.applyMenuItemStyle(popup.menu.findItem(R.id.menuItemAdsHistory))
            fragment.applyMenuItemStyle(popup.menu.findItem(R.id.menuItemFaq))
            fragment.applyMenuItemStyle(popup.menu.findItem(R.id.menuItemManagePayment))
            val menu = popup.menu
            // setOptionalIconsVisible exists only on MenuBuilder, so item icons are turned on only
            // when the popup's menu is of that type.
            if (menu is MenuBuilder) {
                menu.setOptionalIconsVisible(true)
            }
            popup.show()
        }
    }
}
