/*
 * On a click, passes the holder's current item and adapterPosition to the renderer's listener.
 * Nothing happens if there is no listener, and both view arguments are ignored.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ImageSnippetClickLambda(private val viewRenderer: ImageVR, private val holder: ViewBindingViewHolder<ImageSnippetData>) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        viewRenderer.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }

}
