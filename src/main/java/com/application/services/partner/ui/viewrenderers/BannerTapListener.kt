/*
 * Debounced tap handler for custom banners that reports the holder's current item and
 * bindingAdapterPosition to the renderer's listener through onItemChanged, under the action key
 * "banner_tap".
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class BannerTapListener(val renderer: CustomBannerVR, val holder: ViewBindingViewHolder<CustomBannerData>) :
	DebouncedOnClickListener() {
	override fun onDebouncedClick(v: View) {
		renderer.listener?.onItemChanged(holder.item, holder.bindingAdapterPosition, "banner_tap")
	}

}
