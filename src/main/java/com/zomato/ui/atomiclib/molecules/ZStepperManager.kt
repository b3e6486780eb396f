package com.zomato.ui.atomiclib.molecules

/**
 * Reads and sets whether a ZStepper is selected, that is, active with its counter showing.
 */
class ZStepperManager(private val stepper: ZStepper) {

    fun isSelected(): Boolean = stepper.activeState != 0

    fun setIsSelected(isSelected: Boolean) {
        stepper.setActiveState(if (isSelected) 1 else 0)
    }
}
