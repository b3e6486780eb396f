/*
 * Handles a snippet's stepper callbacks by changing the stepper count, reporting the delta to the
 * snippet's count listener, and replacing the snippet data's type with a record of the action.
 * Each count change takes effect before its report, so updatedCount holds the new total: a count
 * of 2 plus one gives a +1 delta and an updatedCount of 3.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.ui.atomiclib.molecules.ZStepper

class ZiaStepperListener(
    private val stepper: ZStepper,
    private val snippetView: ZiaMultiSelectSnippet
): ZStepper.StepperInterface {

    override fun onMinus() {
        stepper.count -= 1

        snippetView.onCountChangeListener?.onCountChanged(-1)

        snippetView.ziaInteractiveChildData.type = ZiaStepperInteractiveType(
            actionType = ZiaStepperInteractiveType.ActionType.DECREMENT,
            updatedCount = stepper.count
        )
    }

    /**
     * A max-reached tap leaves the count unchanged and sends no delta. It only records FAIL
     * together with the current count.
     */
    override fun onMaxReached() {
        snippetView.ziaInteractiveChildData.type = ZiaStepperInteractiveType(
            actionType = ZiaStepperInteractiveType.ActionType.FAIL,
            updatedCount = stepper.count
        )
    }

    override fun onPlus() {
        stepper.count += 1

        snippetView.onCountChangeListener?.onCountChanged(1)

        snippetView.ziaInteractiveChildData.type = ZiaStepperInteractiveType(
            actionType = ZiaStepperInteractiveType.ActionType.INCREMENT,
            updatedCount = stepper.count
        )
    }
}
