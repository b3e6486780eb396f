package com.elsavo.app.v2.documents

import com.elsavo.app.hpuikit.utilities.hideKeyboard
import com.elsavo.app.hpuikit.utilities.toVisibility

/**
 * Expects a Pair of (Boolean form-visible flag, nullable String error text); other types throw
 * ClassCastException.
 */
class FssaiVisibilityObserver(private val activity: HpFssaiDetailsActivity) :
    (Pair<*, *>) -> Unit {
    override fun invoke(p1: Pair<*, *>) {
        val pair = p1

        // Get visibility state from Pair
        val isFormVisible = pair.first as Boolean

        // Toggle icon visibility
        activity.binding.forwardIcon.visibility = toVisibility(!isFormVisible)

        // Enable or disable submit button based on form visibility
        activity.binding.submitButton.isEnabled = isFormVisible

        // Set helper icon visibility
        activity.binding.helperIcon.visibility = toVisibility(!isFormVisible)

        // Update error message text if form is not visible
        if (!isFormVisible) {
            // The error text is read only when the form is hidden, so the second value is ignored
            // otherwise.
            val errorText = pair.second as String?
            activity.binding.forwardIcon.setData(
                text = errorText,
                isStartAndEndRotated = true,
                isVisible = !isFormVisible
            )
        }

        // Hide keyboard
        activity.binding.root.hideKeyboard()
    }
}
