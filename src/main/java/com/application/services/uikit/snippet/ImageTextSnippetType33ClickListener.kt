/*
 * Attaches a debounced click handler to the subtitle view. On a click, it reports either the
 * subtitle data or the whole item to the renderer's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.snippet.viewholder.ImageTextSnippetType33ViewHolder
import com.application.services.uikit.utils.ClickAction

fun View.createSubtitleClickListener(
    viewHolder: ImageTextSnippetType33ViewHolder,
    renderer: ImageTextSnippetType33VR
) = setOnDebouncedClickListener {
    // A null item gives null data; an item of another type throws.
    val currData = viewHolder.item as ImageTextSnippetType33Data?
    val clickAction = currData?.subtitle1Data?.clickAction
    // The check fails for a null clickAction, so subtitles without an action report the whole item
    // instead.
    if(clickAction is ClickAction) {
        renderer.listener?.onItemClicked(currData?.subtitle1Data, viewHolder.bindingAdapterPosition)
    } else {
        renderer.listener?.onItemClicked(currData, viewHolder.bindingAdapterPosition)
    }
}
