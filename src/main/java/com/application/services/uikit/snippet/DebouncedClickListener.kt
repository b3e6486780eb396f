/*
 * Turns a click on an ImageTextSnippetType33 row into a callback through the renderer's optional
 * listener. It is a two-argument function; the first view is not used. The holder's item is read
 * at click time.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.snippet.viewholder.ImageTextSnippetType33ViewHolder
import kotlin.jvm.internal.Lambda

class DebouncedClickListener(
    val renderer: ImageTextSnippetType33VR,
    val viewHolder: ImageTextSnippetType33ViewHolder
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(p1: View, it: View) {
        // When the item is null or has no end text, clickAction is null, so the first branch runs
        // and passes the raw item, which may be null.
        val itemData = viewHolder.item as ImageTextSnippetType33Data?
        val clickAction = itemData?.endTextData?.clickAction
        // Reports the end text when it carries an action, otherwise the item itself
        if (clickAction == null) {
            renderer.listener?.onItemClicked(
                viewHolder.item,
                viewHolder.bindingAdapterPosition
            )
        } else {
            renderer.listener?.onItemClicked(itemData?.endTextData, viewHolder.bindingAdapterPosition)
        }
    }
}
