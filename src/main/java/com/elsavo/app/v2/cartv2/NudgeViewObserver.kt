/*
 * Passes each nudge info value to the cart screen's nudge view without touching its visibility.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.molecule.HPNudgeView

class NudgeViewObserver(
    val activity: HPCartActivityV3
) : Function1<HPNudgeView.HPNudgeInfo, kotlin.Unit> {

    override operator fun invoke(value: HPNudgeView.HPNudgeInfo) {
        activity.binding.nudgeView.setData(value)
    }
}
