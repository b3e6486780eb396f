/*
 * Renders the "create first promo" row of a recycler list. createViewHolder inflates the binding
 * once and attaches a debounced ViewPastPerformanceTapHandler to the view-here button. bind then
 * sizes and fills that same view for each item. bind acts only when the holder's binding is a
 * CreateFirstPromoBinding, so a holder with any other binding is left untouched.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.CreateFirstPromoBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class CreateFirstPromoRenderer(
    val interactionListener: ItemActionListener?
) : ItemViewBinder<CreateFirstPromoRvData, ViewBindingViewHolder<*>>(CreateFirstPromoRvData::class.java) {

    override fun bind(item: CreateFirstPromoRvData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? CreateFirstPromoBinding)?.apply {
            // Width and height are overwritten only when the item supplies them. A null keeps
            // whatever the layout params already hold, which on a recycled view can be an earlier
            // item's size.
            root.layoutParams.apply {
                item.width?.let {
                    width = it.toInt()
                }
                item.height?.let {
                    height = it.toInt()
                }
            }
            // GONE rather than INVISIBLE, so a hidden button or image takes no space in the
            // layout.
            viewHereButton.visibility =
                if (item.showViewHereButton) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            imgCreateFirstPromo.visibility =
                if (item.showImage) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            tvSubtitle.text = item.subTitle
            tvTitle.text = item.title
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val viewBinding =
            CreateFirstPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The click handler is attached once per holder here, not in bind, so rebinding does not
        // add it again. It gets the renderer and the holder rather than a fixed item.
        return ViewBindingViewHolder<CreateFirstPromoRvData>(viewBinding).apply {
            viewBinding.viewHereButton.setOnDebouncedClickListener(
                ViewPastPerformanceTapHandler(
                    this@CreateFirstPromoRenderer,
                    this
                )
            )
        }
    }
}
