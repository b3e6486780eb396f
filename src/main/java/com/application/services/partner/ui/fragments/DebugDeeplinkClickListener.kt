/*
 * Turns the deeplink typed on the debug screen into a short link. It strips the app scheme prefix
 * and passes the rest to AppUtils.createShortLink, with the custom suffix only when it is not
 * blank. It then shows the link or the exception message, and the progress view covers the
 * request.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class DebugDeeplinkClickListener(val fragment: DebugFragment) : Lambda<Unit>(2), (View, View) -> Unit {

    override fun invoke(view: View, p2: View) {
        val input = fragment.binding.deeplinkInput.editText?.text?.toString()?.takeIf { it.isNotBlank() } ?: return

        // Runs in the view lifecycle scope, so the coroutine is cancelled when the fragment's view
        // is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val webLink = input.split("partnerapp-merchant://").getOrNull(1) ?: return@launch

            fragment.binding.progress.isVisible = true

            val commentStr = fragment.binding.customSuffixInput.editText?.text?.toString()

            try {
                val link = AppUtils.createShortLink(webLink, commentStr?.takeIf { it.isNotBlank() })
                fragment.binding.tvShortLink.setTextOrHide(link)
                view.context?.showShortToast("App link copied to clipboard $link")
            } catch (ex: Exception) {
                view.context?.showShortToast(ex.message.toString())
            }

            fragment.binding.progress.isVisible = false
        }
    }
}
