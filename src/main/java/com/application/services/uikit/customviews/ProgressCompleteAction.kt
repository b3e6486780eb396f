/*
 * Zero-argument callback that marks the given ProgressButton expired.
 */
package com.application.services.uikit.customviews

class ProgressCompleteAction(
    private val button: ProgressButton
) : Function0<Unit> {
    override fun invoke() {
        button.notifyExpired()
    }
}
