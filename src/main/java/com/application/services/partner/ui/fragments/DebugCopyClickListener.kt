/*
 * Reads the deeplink field on the debug screen and opens its text as a deep link with the clicked
 * view's context, then hides the keyboard. A blank field does nothing at all.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.utils.AppUtils2
import io.perfmark.NavigationHelpers
import kotlin.jvm.internal.Lambda

class DebugCopyClickListener(val fragment: DebugFragment) : Lambda<Unit>(2), (View, View) -> Unit {

    override fun invoke(view: View, p2: View) {
        val input = fragment.binding.deeplinkInput.editText?.text?.toString()?.takeIf { it.isNotBlank() } ?: return
        view.context?.let { NavigationHelpers.openDeepLink(it, input, null) }
        AppUtils2.hideKeyboard(fragment.activity, null)
    }
}
