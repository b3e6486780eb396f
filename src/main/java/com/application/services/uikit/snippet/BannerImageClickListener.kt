/*
 * Turns a two-view click callback into an item click on the banner's interaction listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class BannerImageClickListener(
    private val bannerVr: BannerImageVR,
    private val viewHolder: ViewBindingViewHolder<BannerImageRvData>
) : Function2<@ParameterName(name = "view") View, @ParameterName(name = "it") View, Unit> {
    override fun invoke(view: View, it: View) {
        // The item and position are read when the click fires, and a null listener skips the call.
        bannerVr.interactionListener?.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
    }
}
