/*
 * Renders RadioButtonItem rows as type-1 radio buttons. The renderer is registered for
 * RadioButtonItem but typed on SnippetItem, so bindView casts the item and the holder, calls the
 * base bind, then calls RadioButtonViewHolder.bind. The checked listener given at construction
 * goes into every holder that createViewHolder builds.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class ZRadioButtonType1VR(
    val interaction: RadioButtonViewHolder.OnRadioButtonCheckedListener,
) : CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>(RadioButtonItem::class.java) {
    override fun bindView(
        item: SnippetItem,
        holder: RecyclerView.ViewHolder?,
    ) {
        // Throws ClassCastException if an item that is not a RadioButtonItem is routed here.
        val itemData = item as RadioButtonItem
        // This is a nullable cast: a null holder still reaches super.bindView but skips bind
        // below.
        val viewHolder = holder as RadioButtonViewHolder?
        super.bindView(itemData, viewHolder)

        viewHolder?.bind(itemData)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.layout_radio_button_type_1, parent, false)
        return RadioButtonViewHolder(view, interaction)
    }
}
