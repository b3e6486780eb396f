/*
 * Forwards a click to the owning snippet's interaction listener, passing the holder's current item
 * and bindingAdapterPosition. When no listener is set, the click is dropped.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

internal class SimpleImageClickHandler(
        private val owner: SimpleImageSnippet,
        private val holder: ViewBindingViewHolder<SimpleImageSnippetData>
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        // The listener is read at click time, so one assigned after this handler was created is
        // still used.
        val listener = owner.interaction ?: return
        listener.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
