/*
 * Binds cart rows in a RecyclerView. createViewHolder inflates the row and wires the stepper, bind
 * fills every view from a CartItem, and bindWithPayloads applies count updates to the stepper and
 * price alone. Both bind paths cast the holder to ViewBindingViewHolder, so holders must come from
 * createViewHolder.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LayoutCartItemBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setTextOrHide

class CartItemAdapterDelegate(val clickListener: ItemActionListener?) : ItemViewBinder<CartItem, RecyclerView.ViewHolder>(CartItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val vh = ViewBindingViewHolder<CartItem>(LayoutCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        (vh.binding as? LayoutCartItemBinding)?.run {
            // The stepper listener is set once per holder rather than on each bind, and it
            // receives the holder and this delegate instead of an item.
            stepper.setListener(StepperCallback(vh, this@CartItemAdapterDelegate))
        }

        return vh
    }

    override fun bind(item: CartItem, holder: RecyclerView.ViewHolder) {
        (holder as ViewBindingViewHolder<CartItem>).run {
            (binding as? LayoutCartItemBinding)?.run {
                bind(item)
                root.applySizeConfig(item.layoutConfigData)
                root.applyBackgroundConfig(item.bgConfigData)
                title.setTextOrHide(item.title)
                subtitle.setTextOrHide(item.subtitle)
                stepper.minCount = item.minCount
                stepper.maxCount = item.maxCount
                stepper.stepCount = item.count
                itemCost.setTextOrHide(item.finalPrice)
            }
        }
    }

    override fun bindWithPayloads(item: CartItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ViewBindingViewHolder<CartItem>).run {
            payloads.forEach { snippetState ->
                if (snippetState is CountSnippetState && snippetState.text == item.itemId) {
                    if (snippetState is CountSnippetState.Count) {
                        val cartItemBinding = binding as? LayoutCartItemBinding
                        // Partial update: only the stepper count and the price change, while
                        // title, subtitle and stepper bounds keep their last bound values.
                        cartItemBinding?.stepper?.stepCount = snippetState.data.count
                        cartItemBinding?.itemCost?.setTextOrHide(snippetState.data.finalPrice)
                    }
                }
            }
        }
    }
}
