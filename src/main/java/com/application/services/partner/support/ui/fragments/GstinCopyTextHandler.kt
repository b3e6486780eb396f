/*
 * Shows the given text as a short toast, or nothing when the fragment has no context.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.uikit.utils.showShortToast

class GstinCopyTextHandler(
    private val fragment: UpdateGSTINFragment
) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        fragment.context?.showShortToast(value)
    }
}
