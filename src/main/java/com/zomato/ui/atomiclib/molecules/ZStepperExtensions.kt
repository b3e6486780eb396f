package com.zomato.ui.atomiclib.molecules

/**
 * The selection state of this stepper.
 */
val ZStepper.zStepperManager: ZStepperManager?
    get() = ZStepperManager(this)

/**
 * Puts the stepper back in its resting state: inactive, with its counter closed.
 */
fun ZStepper.resetState() {
    deactivateStepper()
}
