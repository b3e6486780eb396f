/*
 * For each input string, sets the background tint of the ticket reply send button.
 */
package com.application.services.partner.support.ui.fragments

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import kotlin.jvm.internal.Lambda

class SalesforceInputTintListener(private val fragment: SalesforceTicketDetailFragment) : Lambda<Unit>(
    1
), Function1<String, Unit> {
    override fun invoke(inputText: String) {
        val s = inputText
        val a = fragment
        // The non-null assertion throws if the binding is gone when the text arrives.
        val h = a.binding!!
        val context = a.requireContext()
        // Non-blank text selects sushi_blue_500. Empty or whitespace-only text such as "  " leaves
        // integer null, and the tint falls back to colorTertiary.
        val z = !s.isBlank()
        var integer: Int? = R.color.sushi_blue_500
        if (!z) {
            integer = null
        }
        val colorStateList: ColorStateList? =
            ContextCompat.getColorStateList(context, integer ?: R.color.colorTertiary)
        h.sendButton.setBackgroundTintList(colorStateList)
    }
}
