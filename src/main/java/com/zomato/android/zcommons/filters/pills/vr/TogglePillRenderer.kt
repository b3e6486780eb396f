/*
 * Renders TogglePillData items at a fixed width using SwitchPillView. Each new view gets the
 * renderer's optional listener as its interaction.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.android.zcommons.filters.pills.data.TogglePillData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.view.SwitchPillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer

class TogglePillRenderer(
    private val listener: PillView.PillListener? = null
) : FixedWidthRenderer<TogglePillData>(TogglePillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<TogglePillData> {
        SwitchPillView(parent.context, interaction = listener).apply {
            // apply is inline, so this return exits createViewHolder itself. The SwitchPillView is
            // passed for all three arguments of the delegating holder.
            return DelegatingWindowAwareViewHolder(this, this, this)
        }
    }
}
