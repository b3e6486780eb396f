/*
 * Hands a nullable layout resource to the details empty view, with a retry that reloads the menu
 * score.
 */
package com.application.services.partner.menu.menuscore.ui

class MenuScoreDetailsContentListener(
    private val fragment: MenuScoreDetailsFragment
) : Function1<Int?, Unit> {

    override fun invoke(layoutRes: Int?) {
        fragment.binding?.emptyView?.updateContent(
            layoutRes,
            MenuScoreDetailsStateListener(fragment)
        )
    }
}
