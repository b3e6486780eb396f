package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.stepper.StepperData

interface StepperDataProvider {

    /**
     * Returns the `StepperData` object, if it exists.
     */
    val stepperData: StepperData?
}
