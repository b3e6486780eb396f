/*
 * Ignores its Int argument and always reloads the menu score using LoadState.NORMAL.
 */
package com.application.services.partner.menu.menuscore.ui

import com.application.services.partner.ui.viewmodels.LoadState

class MenuScoreDetailsStateListener(
    private val fragment: MenuScoreDetailsFragment
) : Function1<Int, Unit> {
    override fun invoke(int: Int) {
        fragment.loadMenuScore(LoadState.NORMAL)
    }
}
