/*
 * Forwards a banner click to the renderer's listener via onItemClicked with the holder's current
 * item and adapterPosition; nothing happens when the item or listener is null.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.BannerRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class BannerClickHandler2(
	val holder: ViewBindingViewHolder<BannerRVData>,
	val renderer: BannerVR2
) : Lambda<Unit>(2),
	Function2<View, View, Unit> {
	override fun invoke(p1: View, p2: View) {
		holder.item?.let { renderer.listener?.onItemClicked(it, holder.adapterPosition) }
	}
}
