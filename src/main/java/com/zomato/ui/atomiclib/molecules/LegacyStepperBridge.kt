package com.zomato.ui.atomiclib.molecules

/**
 * Passes the taps of a second-version stepper on to the listener of the [ZStepper] that holds
 * it: add becomes plus, remove becomes minus, and a tap on a disabled add button means the
 * maximum is reached.
 */
class LegacyStepperBridge(private val stepper: ZStepper) : ZStepperV2.StepperInterface {

    override fun onAddClicked() {
        stepper.stepperInterface?.onPlus()
    }

    override fun onAddDisabledClicked() {
        stepper.stepperInterface?.onMaxReached()
    }

    override fun onRemoveClicked() {
        stepper.stepperInterface?.onMinus()
    }

    override fun onRemoveDisabledClicked() {}
}
