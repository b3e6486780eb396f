/*
 * A click listener bound to one CheckBoxSnippetType4View, whose action is fixed by caseId at
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class CheckBoxSnippetType4ClickListener(
    private val target: CheckBoxSnippetType4View,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Case 0 reports a view of the target's data to the tracker and does nothing when there
        // are no providers or no tracker. Every other id toggles the target's checkbox.
        when (caseId) {
            0 -> {
                AtomicLibUtils.providers?.getTracker()?.trackView(target.data)
            }

            else -> {
                target.checkBox.toggle()
            }
        }
    }
}
