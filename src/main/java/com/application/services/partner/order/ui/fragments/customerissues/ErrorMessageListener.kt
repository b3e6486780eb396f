/*
 * Shows an error message as a short toast. It falls back to the generic something_went_wrong
 * string when the message is null, and shows nothing when the fragment has no context.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class ErrorMessageListener(
    private val fragment: CustomerIssuesFragment,
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        val ctx = fragment.context
        if (ctx != null) {
            val msg = message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            showShortToast(ctx, msg)
        }
    }
}
