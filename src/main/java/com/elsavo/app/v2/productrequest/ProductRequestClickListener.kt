/*
 * One listener class serves two buttons, with type choosing the action. BACK_BTN_CLICKED finishes
 * the hosting activity. Any other type sets dismissEvent to false, which the view model documents
 * as closing without sending.
 */
package com.elsavo.app.v2.productrequest

import android.view.HapticFeedbackConstants
import android.view.View

class ProductRequestClickListener(
    private val fragment: HPProductRequestFragment,
    private val type: Int
) : View.OnClickListener {

    companion object {
        const val BACK_BTN_CLICKED = 0
        const val CLOSE_BTN_CLICKED = 1
    }

    override fun onClick(view: View) {
        when (type) {
            BACK_BTN_CLICKED -> {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                fragment.activity?.finish()
            }
            else -> {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                fragment.viewModel.dismissEvent.value = false
            }
        }
    }

}
