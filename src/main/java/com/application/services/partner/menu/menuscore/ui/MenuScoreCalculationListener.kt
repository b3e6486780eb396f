package com.application.services.partner.menu.menuscore.ui

import com.application.services.partner.menu.catalogue.ui.fragment.ScreenActionRunnable
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreCalculationScreenData

/**
 * Called with each new progress value. Once the value (null counts as 0)
 * reaches the [MenuScoreCalculationScreenData.completedSteps] threshold,
 * posts the next screen action after
 * [MenuScoreCalculationScreenData.scoreDisplayScreenWaitMs].
 */
class MenuScoreCalculationListener(
    private val screenData: MenuScoreCalculationScreenData,
    private val fragment: MenuScoreCalculationFragment
) : Function1<Float?, Unit> {

    /**
     * This posts again on every value at or above the target, so several delayed actions can be
     * queued.
     */
    override fun invoke(value: Float?) {
        val current = (value ?: 0f).toDouble()
        // A null completedSteps becomes 0, so any value, including null, triggers the post.
        val target = (screenData.completedSteps ?: 0f).toDouble()

        if (current >= target) {
            fragment.handler.postDelayed(
                ScreenActionRunnable(fragment, 3),
                screenData.scoreDisplayScreenWaitMs
            )
        }
    }
}
