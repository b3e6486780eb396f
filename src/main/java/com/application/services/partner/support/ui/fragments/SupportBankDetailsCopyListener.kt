/*
 * Shows the received string as a short toast using the fragment's context, and does nothing when
 * the fragment has no context.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Context
import com.application.services.uikit.utils.showShortToast
import kotlin.jvm.internal.Lambda

class SupportBankDetailsCopyListener(private val fragment: SupportBankDetailsFragment) :
    Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(s: String?) {
        val context: Context? = fragment.context
        if (context != null) {
            showShortToast(context, s)
        }
    }
}
