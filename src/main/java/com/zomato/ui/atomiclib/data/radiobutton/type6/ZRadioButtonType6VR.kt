/*
 * Creates the RecyclerView holders for RadioButton6RenderData items. Each holder wraps a new
 * RadioButton6View given this renderer's interaction, so every row reports its selection changes
 * to the same callback.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZRadioButtonType6VR(val interaction: RadioButton6View.Interaction? = null)
    : ViewWidthRenderer<RadioButton6RenderData>(
    RadioButton6RenderData::class.java){

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RadioButton6RenderData> =
        DataViewHolder(RadioButton6View(parent.context, interaction = interaction))

}
