/*
 * Creates view holders for RadioButton4Extras rows, each wrapping a new RadioButton4View.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class RadioButtonViewRendererType4(
    val interactionListener: RadioButton4View.Interaction? = null
) : ViewWidthRenderer<RadioButton4Extras>(
    RadioButton4Extras::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RadioButton4Extras> {
        val context: Context = parent.context
        // Every view this renderer creates shares the same interaction listener, which may be
        // null.
        return DataViewHolder(RadioButton4View(context, interaction = interactionListener))
    }
}
