package com.application.services.partner.support.screens.escalation

import android.content.Context
import androidx.fragment.app.Fragment
import com.application.services.uikit.utils.showShortToast

/** Shows [message] as a short toast while the fragment is attached. */
fun Fragment.showTitledToast(message: String?) {
    context?.showShortToast(message)
}

/** A short toast with [messageText]. */
fun ctoast(context: Context, messageText: String) {
    context.showShortToast(messageText)
}
