/*
 * Reports a tap on the snippet to its interaction with the current data; every clickType ends in
 * that same call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.view.View

class InteractiveSnippetClickListener(
    private val snippetView: InteractiveSnippetViewType3,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Data is read when the tap happens, not when the listener is built, so rebinding
                // the view changes what is sent.
                snippetView.interaction?.onInteractiveSnippetType3Clicked(snippetView.data)
            }
            else -> {
                snippetView.interaction?.onInteractiveSnippetType3Clicked(snippetView.data)
            }
        }
    }
}
