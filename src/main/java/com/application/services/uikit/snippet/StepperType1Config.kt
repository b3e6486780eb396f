package com.application.services.uikit.snippet

data class StepperType1Config(
    val max: Int = Int.MAX_VALUE,
    val min: Int = Int.MIN_VALUE,
    val step: Int = 1,
    val currentValue: Int = 0
) {
    /** The current value under the name the order form stepper reads it by. */
    val value: Int
        get() = currentValue

    companion object
}
