/*
 * Clips the snippet view to a rounded rectangle covering its whole area, using its current
 * cornerRadius, and enables outline clipping.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val snippetView: ImageTextSnippetView) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        view ?: return
        outline?.setRoundRect(0, 0, view.width, view.height, snippetView.cornerRadius)
        view.clipToOutline = true
    }
}
