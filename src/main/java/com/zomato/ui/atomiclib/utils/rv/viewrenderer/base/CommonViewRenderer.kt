/*
 * Shared binding for list renderers that runs before subclasses bind their own data. It copies an
 * item's accessibility text onto the row view and sets or clears a press scale animator.
 * Subclasses call super.bindView first and then bind the holder. The open hooks let them turn the
 * scale animation off or supply their own performance config.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.animation.AnimatorInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

abstract class CommonViewRenderer<DATA : SnippetItem, VH : RecyclerView.ViewHolder>(type: Class<out DATA>) :
    BaseViewRenderer<DATA, VH>(type) {
    override fun bindView(item: DATA, p1: VH?) {
        // Only items implementing HasContentDescription set contentDescription, so for other items
        // a recycled view keeps its earlier text.
        if (item is HasContentDescription) {
            p1?.itemView?.contentDescription = (item as HasContentDescription)?.contentDescription?.accessibilityText
        }
        val view = p1?.itemView
        val clickHolder = item as? BorderHolder
        val removeScaleSLA = item as? ListAnimatorHolder
        // The animator is reassigned on each bind, so a recycled view drops an old one. It is
        // loaded only for a BorderHolder with a click action that does not ask to remove it;
        // otherwise it is set to null.
        if (shouldAddScaleAnimation()) {
            if (view != null)
                view.stateListAnimator = if (clickHolder?.clickAction != null && removeScaleSLA?.shouldRemoveStateListAnimator != true) {
                    AnimatorInflater.loadStateListAnimator(view.context, R.animator.scale_animator)
                } else null
        }
    }

    open fun getClickView(view: View?): View? = null

    open fun getTrackingDataProvider(item: DATA): UiTrackingData? = null

    open fun shouldAddScaleAnimation() = true

    open fun shouldOverrideStateListProtocol() = false

    /**
     * Falls back to a default config when no provider is registered or the provider returns null.
     */
    open fun getPerformanceAnalysisTrackerConfig(): PerformanceAnalysisTrackerConfig = AtomicLibUtils.providers?.getPerformanceConfig() ?: PerformanceAnalysisTrackerConfig()

    override fun rebindView(item: DATA, p1: VH?, payloads: List<Any>) {
        super.rebindView(item, p1, payloads)
    }
}
