/*
 * Walks the holder's container and resets the pill state of each child that is a TipPillSnippet,
 * skipping any other child views.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import androidx.core.view.children
import com.zomato.ui.lib.molecules.TipPillSnippet
import com.zomato.ui.lib.utils.ViewUtils2

/**
 * Resets every tip pill in the holder's container.
 */
class ResetPillsAction(private val holder: TipOptionViewHolder) : () -> Unit {
    override fun invoke() {
        val root = holder.container
        for (view in root.children) {
            (view as? TipPillSnippet)?.let {
                ViewUtils2.getPillState(it).reset()
            }
        }
    }
}
