package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlin.jvm.internal.Lambda

/**
 * Click listener to copy text to clipboard and show toast
 */
object CopyToClipboardClickListener : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The first argument must be a View, or this throws ClassCastException.
        val view = p1 as View
        view.context?.also {
            // The copied text is the restaurant id, so an id of 42 copies "42".
            ListUtils2.copyToClipboard(it, PartnerSettings.resId)
        }
        view.context?.showShortToast(
            AppContextHolder.getAppContext().resources.getString(R.string.res_id_copied)
        )
        return kotlin.Unit
    }
}
