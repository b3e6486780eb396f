/*
 * Wraps one of four deferred actions as a Runnable, chosen by kind. Kind 0 scrolls a value-select
 * sheet's list back to the top. Kind 1 requests an installation token. Kind 2 starts a snippet's
 * bottom animation. Any other kind sets a payment snippet's background. Each branch is handed
 * flag.
 */
package com.application.services.partner.screens.valueselection

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ImageTextSnippetType43View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

class ActionRunnable(val kind: Int, val target: Any, val flag: Boolean) : java.lang.Runnable {
    /**
     * Fixes kind at 0, so target must be a ValueSelectBottomSheet.
     */
    constructor(flag: Boolean, target: ValueSelectBottomSheet) : this(0, target, flag)

    override fun run() {
        // target is cast without a check, so a kind paired with the wrong target type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val sheet = target as ValueSelectBottomSheet
                // A true flag makes kind 0 do nothing.
                if (!flag) {
                    val binding = sheet.binding
                    // The scroll is posted to run on a later pass of the view's message queue.
                    // binding is read again inside the posted block because it may have become
                    // null by then.
                    if (binding != null) {
                        (binding.rvValueSelect as RecyclerView?)?.post { sheet.binding?.rvValueSelect?.scrollToPosition(0) }
                    }
                }
            }
            1 -> (target as com.google.firebase.installations.FirebaseInstallations).getToken(flag)
            2 -> ImageTextSnippetType43View.startBottomAnimation(target as ImageTextSnippetType43View, flag)
            else -> PaymentSnippetType5View.setBackgroundOf(target as PaymentSnippetType5View, flag)
        }
    }
}
