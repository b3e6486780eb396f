package com.zomato.ui.atomiclib.data.interfaces

/**
 * A list payload that updates the stepper of the snippet it is sent to; the snippet's stepper
 * helper handles it.
 */
interface StepperPayload : EventMarker
