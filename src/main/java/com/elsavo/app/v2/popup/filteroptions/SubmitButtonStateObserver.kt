/*
 * Enables or disables the submit button from a Boolean state and picks its background colour to
 * match, while its text colour stays the same.
 */
package com.elsavo.app.v2.popup.filteroptions

import androidx.core.content.ContextCompat
import com.application.services.partner.R

class SubmitButtonStateObserver(private val bottomSheet: HPFilterOptionsBottomSheet) :
    (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        bottomSheet.getBinding().submitButton.run {
            // A null state is not accepted: the !! throws a NullPointerException before any
            // styling.
            this.isEnabled = t!!
            this.setBackgroundColor(
                ContextCompat.getColor(this.context, if (t) R.color.bg_color_type29 else R.color.bg_color_type6)
            )
            this.setTextColor(ContextCompat.getColor(this.context, R.color.text_color_type18))
        }
    }
}
