/*
 * Click callback for a trends tab row that reports a fixed item to the renderer's listener.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class TimingsClickListener(val holder: ViewBindingViewHolder<*>, val renderer: TrendsTabsVR, val item: TrendsTabRvData) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // The item is fixed when the listener is created, but the position is read from the holder
        // at click time.
        renderer.listener.onItemClicked(item, holder.adapterPosition)
    }
}
