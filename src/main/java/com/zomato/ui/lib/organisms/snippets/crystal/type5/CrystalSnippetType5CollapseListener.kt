/*
 * Toggles a CrystalSnippetType5View. Kind ACTION_CLICK (0) collapses it and any other kind expands
 * it. Both branches set data.isExpanded, call bindVerticalSubtitles and then report the data with
 * the new state to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.view.View

/** [kind] selects whether this listener collapses or expands the snippet. */
class CrystalSnippetType5CollapseListener(val view: CrystalSnippetType5View, val kind: Int): View.OnClickListener {

    companion object {
        const val ACTION_CLICK: Int = 0
    }

    override fun onClick(v: View?) {
        when (kind) {
            ACTION_CLICK -> {
                // The flag is written before the callback, so the data passed to interaction
                // already carries the new state. With null data, the write and callback are
                // skipped, but bindVerticalSubtitles is still called.
                view.data?.isExpanded = false
                view.bindVerticalSubtitles()
                view.data?.let { view.interaction?.onCrystalSnippetType5ExpandCollapseClick(it, false) }
            }
            else -> {
                view.data?.isExpanded = true
                view.bindVerticalSubtitles()
                view.data?.let { view.interaction?.onCrystalSnippetType5ExpandCollapseClick(it, true) }
            }
        }
    }
}
