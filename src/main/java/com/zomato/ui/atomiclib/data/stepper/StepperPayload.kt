package com.zomato.ui.atomiclib.data.stepper

/**
 * The stepper count payload under the name the list renderers match on.
 */
typealias StepperPayload = StepperCountPayload
