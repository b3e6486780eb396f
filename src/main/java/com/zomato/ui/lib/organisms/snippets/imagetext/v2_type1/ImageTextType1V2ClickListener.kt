/*
 * Callback for taps on a V2 image-text type-1 snippet; the host receives that snippet's data,
 * which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

interface ImageTextType1V2ClickListener : SnippetInteraction {
    fun onImageTextType1V2Click(snippetData: V2ImageTextSnippetDataType1?)
}
