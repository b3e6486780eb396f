/*
 * Renders TextFieldType5Data rows in a recycler list by building one TextFieldType5View per
 * holder. Every view gets the same interaction, so one host receives button state and focus events
 * from all rows.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextFieldType5VR(private val interaction: TextFieldType5Interaction? = null) : ViewWidthRenderer<TextFieldType5Data>(TextFieldType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldType5Data> {
        val context = parent.context
        return DataViewHolder(TextFieldType5View(
            context,
            interaction = interaction
        ))
    }
}
