/*
 * Sends a snippet click to the renderer's listener with the item's clickData and
 * bindingAdapterPosition; a missing item still triggers the call, with null clickData.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class PositiveNegativeClickHandler(
	val renderer: PositiveNegativeSnippetVR,
	val holder: ViewBindingViewHolder<PositiveNegativeSnippetData>
) : Lambda<Unit>(2),
	Function2<View, View, Unit> {
	override fun invoke(p1: View, p2: View) {
		renderer.listener?.onItemClicked(holder.item?.clickData, holder.bindingAdapterPosition)
	}
}
