/*
 * Callbacks for a type-33 image-text snippet's button, whole-snippet click, cross, top-right icon
 * and impression events, added to the shared snippet interaction callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener

interface ImageTextSnippetType33Listener : SnippetInteractionListener {
    /**
     * Gets only the button's action, not the snippet data.
     */
    fun onImageTextType33ButtonClick(data: ActionItemData?)

    fun onImageTextSnippetType33Clicked(data : ImageTextSnippetDataType33)

    fun onImageTextSnippetType33CrossButtonClicked(data : ImageTextSnippetDataType33)

    /**
     * Unlike the other snippet callbacks here, data may be null.
     */
    fun onImageTextSnippetType33TopRightButtonClicked(data : ImageTextSnippetDataType33?)

    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
}
