package com.application.services.partner.ui.viewrenderers

/**
 * Which button of a type 2 stepper was tapped: none yet, minus, or plus.
 */
enum class StepperAction {
    NULL,
    MINUS_TAPPED,
    PLUS_TAPPED
}
