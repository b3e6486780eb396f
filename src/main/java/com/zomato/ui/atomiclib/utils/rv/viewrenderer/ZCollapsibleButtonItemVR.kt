/*
 * Renders ZCollapsibleButtonRendererData rows. The DataBindingViewRenderer base is keyed on that
 * data class, and createViewHolder inflates the collapsible button layout. It hands the optional
 * click listener to every CollapsibleButtonViewHolder it creates.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.CollapsibleItemClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder

class ZCollapsibleButtonItemVR(
    val zButtonActionListener: CollapsibleItemClickListener? = null,
) : DataBindingViewRenderer<ZCollapsibleButtonRendererData, CollapsibleButtonViewHolder>(ZCollapsibleButtonRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup): CollapsibleButtonViewHolder {
        val context = parent.context
        // With attachToRoot false the parent supplies only layout params, and RecyclerView
        // attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_collapsible_button, parent, false)
        return CollapsibleButtonViewHolder(view, zButtonActionListener)
    }
}
