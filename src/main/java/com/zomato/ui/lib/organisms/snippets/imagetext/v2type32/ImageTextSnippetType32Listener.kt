/*
 * Host callbacks for taps on the whole item, its second image and its action button, each given
 * possibly null data, plus inherited toggle vote callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetInteraction

interface ImageTextSnippetType32Listener : ToggleVoteSnippetInteraction {
    fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data?)
    fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data?)
    fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?)
}
