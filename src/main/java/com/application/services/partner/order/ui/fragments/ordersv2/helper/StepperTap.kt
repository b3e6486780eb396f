package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.uikit.snippet.StepperSnippetType1Data
import com.application.services.uikit.snippet.TapIdentity

/** Which stepper button was tapped, in the order the form element merge reads it (0 steps up, 1 steps down). */
enum class StepperTap {
    INCREASE,
    DECREASE,
    NONE
}

/** The tapped stepper button of a stepper row, from its tap identity. */
val StepperSnippetType1Data.stepperAction: StepperTap
    get() = when (tapIdentity) {
        TapIdentity.INCREASE -> StepperTap.INCREASE
        TapIdentity.DECREASE -> StepperTap.DECREASE
        else -> StepperTap.NONE
    }
