/*
 * Ignores its Int argument and re-observes the intro state on retry.
 */
package com.application.services.partner.menu.menuscore.ui

class MenuScoreIntroRetryListener(
    private val fragment: MenuScoreIntroFragment
) : Function1<Int, Unit> {
    override fun invoke(int: Int) {
        fragment.observeIntroState()
    }
}
