/*
 * Routes taps on the promo home floating menu to screens through the host BaseActivity, where each
 * of three menu id strings opens a new history, intro or FAQ fragment.
 */
package com.application.services.partner.promos.view

import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.fab.MenuFab

class PromoFabMenuListener(private val fragment: PromoHomeFragment) : MenuFab.OnFabClickListener {
    override fun onItemClick(item: MenuFab.MenuItem, position: Int) {
        // Ids are matched as exact strings, so any other id, or a host that is not a BaseActivity,
        // does nothing.
        when (item.menuId) {
            "0x1301" -> {
                (fragment.activity as? BaseActivity)?.showFragment(PromoHistoryFragment())
            }
            "0x1302" -> {
                (fragment.activity as? BaseActivity)?.showFragment(PromoIntroFragment())
            }
            "0x1303" -> {
                (fragment.activity as? BaseActivity)?.showFragment(FAQFragment())
            }
        }
    }

    override fun onMenuClicked() {

    }
}
