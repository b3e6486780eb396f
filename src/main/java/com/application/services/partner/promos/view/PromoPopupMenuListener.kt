/*
 * Handles taps in the promo home popup menu by opening a new history, FAQ or learn-more intro
 * fragment through the host BaseActivity.
 */
package com.application.services.partner.promos.view

import android.view.MenuItem
import android.widget.PopupMenu
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.zmfeaturepromos.R

class PromoPopupMenuListener(private val fragment: PromoHomeFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menuItemPromoHistory -> {
                (fragment.activity as? BaseActivity)?.showFragment(PromoHistoryFragment())
            }
            R.id.menuItemFaq -> {
                (fragment.activity as? BaseActivity)?.showFragment(FAQFragment())
            }
            R.id.menuItemLearnMore -> {
                (fragment.activity as? BaseActivity)?.showFragment(PromoIntroFragment())
            }
        }
        // Returning true marks every tap as consumed, even an unmatched id or one made while the
        // host is not a BaseActivity.
        return true
    }
}
