/*
 * Handles clicks for a CrystalSnippetType5View. Kind ACTION_CLICK (0) re-dispatches the click as a
 * click on the whole snippet view. Any other kind expands the snippet and reports true to
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.view.View

/** [kind] selects which of the two click behaviours this listener runs. */
class CrystalSnippetType5ExpandListener(val view: CrystalSnippetType5View, val kind: Int): View.OnClickListener {

    companion object {
        const val ACTION_CLICK: Int = 0
    }

    override fun onClick(v: View?) {
        when (kind) {
            ACTION_CLICK -> {
                view.performClick()
            }
            else -> {
                // These steps match the expand branch of CrystalSnippetType5CollapseListener: set
                // the flag, rebind, then notify; with null data only the rebind happens.
                view.data?.isExpanded = true
                view.bindVerticalSubtitles()
                view.data?.let { view.interaction?.onCrystalSnippetType5ExpandCollapseClick(it, true) }
            }
        }
    }
}
