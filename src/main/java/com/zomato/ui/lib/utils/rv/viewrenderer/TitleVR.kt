package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

/**
 * Draws a TitleRvData as a section title (title, subtitle, image and see-all button) with a
 * TitleViewHolder, whose clicks go to the interaction.
 */
class TitleVR(val interaction: TitleInteraction? = null) :
    FixedWidthRenderer<TitleRvData>(TitleRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<TitleRvData> {
        return TitleRvViewRenderer(TitleViewHolder(parent.context, interactionListener = interaction))
    }
}
