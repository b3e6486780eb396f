/*
 * Click callback that ignores its two views and reports the holder's item and adapter position to
 * the renderer's listener as a change tagged "top_right_icon_click". When there is no listener,
 * nothing is called.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class ImageClickHandler(val renderer: ImageVR, val holder: ViewBindingViewHolder<ImageSnippetData>) : Lambda<Unit>(
    2,
), Function2<android.view.View, android.view.View, Unit> {

    override fun invoke(view1: android.view.View, view2: android.view.View) {
        renderer.listener?.onItemChanged(
            item = holder.item,
            position = holder.adapterPosition,
            "top_right_icon_click",
        )
    }

}
