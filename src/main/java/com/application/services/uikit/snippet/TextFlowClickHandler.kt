/*
 * Forwards a click to the owning flow layout's interactionListener. It passes the TextData fixed
 * when the handler was built, not the holder's item, together with the holder's position at click
 * time.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

internal class TextFlowClickHandler(
        private val owner: TextFlowLayoutVR,
        private val text: TextData,
        private val holder: ViewBindingViewHolder<FlowLayoutData>
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        // The click is ignored when no listener is set.
        val listener = owner.interactionListener ?: return
        val position = holder.bindingAdapterPosition
        listener.onItemClicked(text, position)
    }
}
