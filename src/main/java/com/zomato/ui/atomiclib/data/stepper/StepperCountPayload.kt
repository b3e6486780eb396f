package com.zomato.ui.atomiclib.data.stepper

/**
 * Partial-update payload for a stepper row: the new [count], and the text shown after it.
 */
data class StepperCountPayload(
    val count: Int,
    val suffixText: String? = null,
)
