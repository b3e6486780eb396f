/*
 * Ties a promo curator item's live data to its row only while the row is on screen. Observation
 * starts on window attach and stops on detach, and both steps use the same observer instance.
 */
package com.application.services.partner.promos.viewrenderers

import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.partner.ads.view.ObserverDispatcher
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.databinding.PromoCuratorBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener

class PromoCuratorViewHolder(binding: PromoCuratorBinding)
    : ViewBindingViewHolder<PromoCuratorItem>(binding), WindowAttachListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The same dispatcher must be passed to observe and removeObserver, or the detach call would
     * not remove the registration made at attach.
     */
    val liveDataObserver = ObserverDispatcher(binding, 17)

    override fun onAttachToWindow() {
        // Nothing is observed when no item is bound or when the view tree has no lifecycle owner
        // yet.
        item?.apply {
           binding?.root?.findViewTreeLifecycleOwner()?.apply {
               liveData.observe(this, liveDataObserver)
           }
        }
    }

    override fun onDetachFromWindow() {
        item?.liveData?.removeObserver(liveDataObserver)
    }
}
