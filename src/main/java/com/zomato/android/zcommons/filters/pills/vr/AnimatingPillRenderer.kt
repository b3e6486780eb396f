/*
 * Renders AnimatingPillData items at a fixed width. Each holder wraps a single PillViewHolder,
 * which is built with the renderer's optional pill listener.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.android.zcommons.filters.pills.data.AnimatingPillData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.view.PillViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer

class AnimatingPillRenderer(
    private val listener: PillView.PillListener? = null,
) : FixedWidthRenderer<AnimatingPillData>(AnimatingPillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<AnimatingPillData> {
        val view = PillViewHolder(parent.context, null, 0, listener)
        // The same PillViewHolder instance is passed for all three constructor arguments of the
        // delegating holder.
        return DelegatingWindowAwareViewHolder(view, view, view)
    }
}
