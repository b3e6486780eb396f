/*
 * Click callback that reports a click on a bound ImageTextSnippetType34Data to the renderer's
 * listener. It sends the subtitle data when that data has its own click action, and the whole item
 * otherwise. Nothing is sent while the listener is null.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ImageTextSnippetType34ClickHandler(
    private val renderer: ImageTextSnippetType34VR,
    private val holder: ViewBindingViewHolder<ImageTextSnippetType34Data>
) : (View, View) -> Unit {
    override fun invoke(root: View, subtitle: View) {
        // A null item also makes this check true, so the listener then gets a null item with the
        // position.
        if (holder.item?.subtitle1Data?.clickAction == null) {
            renderer.listener?.onItemClicked(
                holder.item,
                holder.bindingAdapterPosition
            )
        } else {
            renderer.listener?.onItemClicked(
                holder.item?.subtitle1Data,
                holder.bindingAdapterPosition
            )
        }
    }
}
