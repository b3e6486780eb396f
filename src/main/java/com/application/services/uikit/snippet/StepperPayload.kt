/*
 * Sealed payload types for stepper rows, each carrying a row id that may be null.
 */
package com.application.services.uikit.snippet

sealed class StepperPayload(open val id: String?) {
    data class StepperValueUpdatePayload(override val id: String?) : StepperPayload(id)
}
