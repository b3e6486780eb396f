/*
 * Defines the callback a host implements to hear about taps on the type-74 image-text snippet
 * card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.view.View

interface ImageTextV2Type74Interaction {
    fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74)
}
