/*
 * Renders BaseGalleryData rows in a RecyclerView and routes partial-update payloads to the gallery
 * view. createViewHolder picks a stacked or a plain gallery view from a feature flag and builds
 * the holder once. rebindView runs on payload updates after the base class has had them. It sends
 * each payload, by its type, to whichever interface the item view implements. When the view lacks
 * that interface the as? cast yields null and the payload is dropped.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleListener
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayload
import com.zomato.ui.atomiclib.utils.rv.data.Resettable
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.video.SoundStateHandler
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.galleryView.stacked.StackedGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselPayload
import com.zomato.ui.lib.utils.SnippetTypeAggregate

/**
 * interaction is passed unchanged into whichever gallery view is created, so both variants report
 * to the same handler.
 */
class BaseGalleryVRType1(val interaction: SnippetTypeAggregate? = null) :
    FixedWidthRenderer<BaseGalleryData>(
        clazz = BaseGalleryData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<BaseGalleryData> {
        // The flag is read only when a holder is created, so existing holders keep their view type
        // if the flag later changes; a null providers counts as disabled because of the == true
        // check.
        val view = if (AtomicLibUtils.providers?.isFeatureEnabled() == true) {
            StackedGalleryView(parent.context, null, 0, interaction).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        } else {
            BaseGalleryView(parent.context, null, 0, interaction).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // The one view fills all three constructor arguments of the delegating holder.
        return DelegatingWindowAwareViewHolder(view, view, view)
    }

    override fun rebindView(item: BaseGalleryData, holder: WindowAwareViewHolder<BaseGalleryData>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads are handled in list order, each matches at most one branch, and unknown types
        // are skipped; a Lifecycle.State of RESUMED maps to ON_RESUME and any other state to
        // ON_PAUSE.
        for (payload in payloads) {
            // RvDraggingPayload resets any Resettable item view, while TogglePayload and
            // CarouselPayload update the toggle only when the item view is a BaseGalleryView.
            if (payload is RvDraggingPayload) {
                (holder?.itemView as? Resettable)?.reset()
            } else if (payload is TogglePayload) {
                (holder?.itemView as? BaseGalleryView)?.updateToggleButton(togglePayload = payload)
            } else if (payload is CarouselPayload) {
                // A CarouselPayload with null toggleButtonData changes nothing here.
                payload.toggleButtonData?.let { toggleData ->
                    (holder?.itemView as? BaseGalleryView)?.updateToggleButton(
                        toggleButtonData = toggleData
                    )
                }
            } else if (payload is CompletelyVisiblePayload) {
                (holder?.itemView as? CompletelyVisibleListener)?.onCompletelyVisible(payload)
            } else if (payload is Lifecycle.State) {
                (holder?.itemView as? LifecycleAware)?.removeLifecycleObserver(
                    if (payload == Lifecycle.State.RESUMED) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE
                )
            } else if (payload is SoundChangedPayload) {
                (holder?.itemView as? SoundStateHandler)?.setSoundState(payload.isSoundEnabled)
            }
        }
    }
}
