package com.elsavo.app.v2.checkout

import com.elsavo.app.hpuikit.molecule.HPNudgeView

/** Updates the nudge view in the payment activity */
class NudgeActionHandler2(private val activity: HpCheckoutPaymentActivity) :
    Function1<HPNudgeView.HPNudgeInfo?, Unit> {
    /**
     * A null nudge info is passed straight through to the view.
     */
    override fun invoke(nudgeInfo: HPNudgeView.HPNudgeInfo?) {
        activity.binding.nudgeView.setNudgeInfo(nudgeInfo)
    }
}
