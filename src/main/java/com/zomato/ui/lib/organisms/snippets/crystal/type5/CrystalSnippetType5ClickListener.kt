/*
 * Routes a click on part of a CrystalSnippetType5View. Kind HEADER_CLICK (0) forwards the
 * snippet's click action to its interaction. Any other kind calls performClick on the snippet view
 * itself.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.view.View

/** [kind] selects which of the two click behaviours this listener runs. */
class CrystalSnippetType5ClickListener(val view: CrystalSnippetType5View, val kind: Int): View.OnClickListener {

    companion object {
        const val HEADER_CLICK: Int = 0
    }

    override fun onClick(v: View?) {
        when (kind) {
            HEADER_CLICK -> {
                // With a null interaction the click is dropped; with null data, null is passed as
                // the action.
                view.interaction?.onCrystalSnippetType5Clicked(view.data?.clickAction)
            }
            else -> {
                view.performClick()
            }
        }
    }
}
