/*
 * Reports a tap on a two-text-icon row to the renderer's universalInteractionListener with the
 * holder's current item and adapterPosition; nothing happens if that listener is null.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class TwoTextIconClickHandler(
	val renderer: TwoTextIconVR,
	val holder: ViewBindingViewHolder<TwoTextIconModel>
) : Lambda<Unit>(2),
	Function2<View, View, Unit> {
	override fun invoke(p1: View, p2: View) {
		renderer.universalInteractionListener?.onItemClicked(holder.item, holder.adapterPosition)
	}
}
