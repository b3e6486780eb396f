package com.application.services.uikit.snippet

/**
 * The stepper tap kinds under the name the click handlers use.
 */
typealias StepperAction = TapIdentity
