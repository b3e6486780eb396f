/*
 * Forwards a banner click to the banner listener with a fixed action code and the holder's bound
 * item. It does nothing when no item is bound or no listener is set.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class BannerClickAction(
	val bannerHolder: ViewBindingViewHolder<GenericBannerRVData>,
	val listener: BannerClickHandler
) : Function2<View, View, Unit> {

	override fun invoke(view: View, clickedView: View) {
		val item = bannerHolder.item ?: return
		listener.bannerListener?.onBannerAction(4, item)
	}
}
