/*
 * Forwards a banner click to the holder's banner listener as action 3, together with the item
 * bound to that holder.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class GenericBannerClickHandler(
    private val holder: ViewBindingViewHolder<GenericBannerRVData>,
    private val handler: BannerClickHandler,
) : Lambda<Unit>(2),
    Function2<View, View, Unit> {
    override fun invoke(view1: View, view2: View) {
        // The item is read at click time. If no item is bound or the listener is null, nothing
        // happens.
        holder.item?.let {
            handler.bannerListener?.onBannerAction(3, it)
        }
    }
}
