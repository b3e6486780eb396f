/*
 * Passes a click on an image-with-radio row to the renderer's listener, together with the row's
 * item and its current adapter position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class RadioClickHandler(
    val renderer: ImageWithRadioVR,
    val holder: ViewBindingViewHolder<ImageWithRadioData>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        renderer.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
