/*
 * Routes taps on the interactive type 3 snippet according to the clickType fixed at construction:
 * 0 opens the snippet's dropdown, and any other value reports the tap to the view's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.view.View

class DropdownClickListener(
    private val snippetView: InteractiveSnippetViewType3,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // The dropdown comes from the view's current data, so it reflects whatever was
                // bound last; null data passes null.
                snippetView.showDropdown(snippetView.data?.radioDropdownObject, snippetView)
            }
            1 -> {
                // If no interaction is set, the safe call does nothing.
                snippetView.interaction?.onInteractiveSnippetType3Clicked(snippetView.data)
            }
            else -> {
                snippetView.interaction?.onInteractiveSnippetType3Clicked(snippetView.data)
            }
        }
    }
}
