/*
 * When invoked, reads the stepper's count input text, parses it through the stepper's parseValue,
 * and reports the result as a ValueSet event to the optional counterUpdate callback.
 */
package com.elsavo.app.hpuikit.molecule

class StepperCounterLambda(private val stepper: HPStepperView) : (() -> Unit) {
    override fun invoke() {
        val hpStepperView = stepper.parseValue(
            HPStepperView.bindingOf(
                stepper
            ).countInput.text.toString()
        )
        stepper.counterUpdate?.invoke(
            HPStepperView.CounterEvent.ValueSet(
                hpStepperView
            )
        )
    }
}
