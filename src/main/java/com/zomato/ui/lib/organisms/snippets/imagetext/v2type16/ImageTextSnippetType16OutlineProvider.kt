package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds the outline of the snippet's root container with the snippet's current corner radius
 * (the one [ImageTextSnippetType16View] computes from its data before setting this provider).
 */
class ImageTextSnippetType16OutlineProvider(private val snippetView: ImageTextSnippetType16View) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, snippetView.cornerRadius)
    }
}
