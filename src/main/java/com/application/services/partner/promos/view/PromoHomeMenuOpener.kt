/*
 * Builds a new popup menu on every invocation, anchored to the fragment's primary button, with
 * taps handled by PromoPopupMenuListener. It inflates the promo menu, restyles the titles of its
 * history, learn-more and FAQ items, enables icons, and only then shows it.
 */
package com.application.services.partner.promos.view

import android.os.Build
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.menu.MenuBuilder
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.applyTitleStyle

class PromoHomeMenuOpener(private val fragment: PromoHomeFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val menu = PopupMenu(fragment.requireContext(), fragment.binding?.primaryButton)
        menu.menuInflater.inflate(R.menu.delivery_promo_menu, menu.menu)
        // The listener is set before show so the first tap is already routed.
        menu.setOnMenuItemClickListener(PromoPopupMenuListener(fragment))
        menu.menu.findItem(R.id.menuItemPromoHistory).applyTitleStyle(fragment.requireContext())
        menu.menu.findItem(R.id.menuItemLearnMore).applyTitleStyle(fragment.requireContext())
        menu.menu.findItem(R.id.menuItemFaq).applyTitleStyle(fragment.requireContext())
        // Icons in a PopupMenu only appear when the menu is told to show optional icons.
        if (menu.menu is MenuBuilder) {
            (menu.menu as MenuBuilder).setOptionalIconsVisible(true)
        }
        // setForceShowIcon exists only from API 29, so older devices rely on the MenuBuilder flag
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            menu.setForceShowIcon(true)
        }
        // Showing comes last so styles, listener and icon flags are all in place before the menu
        // appears.
        menu.show()
    }
}
