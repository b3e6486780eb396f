/*
 * The intro screen's no-content view is updated for the given layout resource, and its retry
 * re-observes the intro state.
 */
package com.application.services.partner.menu.menuscore.ui

import com.application.services.partner.ui.customviews.ncv.NoContentView

class MenuScoreIntroContentListener(
    private val fragment: MenuScoreIntroFragment
) : Function1<Int?, Unit> {

    /**
     * A null binding or view skips the update.
     */
    override fun invoke(layoutRes: Int?) {
        (fragment.binding?.noContentView as NoContentView?)?.updateContent(
            viewType = layoutRes,
            pListener = MenuScoreIntroRetryListener(fragment)
        )
    }
}
