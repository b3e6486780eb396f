package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

/**
 * This is the interaction we need to link the ViewRenderer to the ViewGroup, so that the corresponding
 * view can perform some operation defined in this interaction when clicked.
 */
interface V3ImageTextSnippetInteraction : SnippetInteraction {
    /**
     * isPrimary tells apart the main tap from a secondary one on the same snippet data.
     */
    fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49?,
        isPrimary: Boolean
    )

    /**
     * Reports a stepper decrease on this snippet.
     */
    fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?)
    /**
     * Reports an increase that did not go through, so the handler can react to the failure.
     */
    fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?)
}
