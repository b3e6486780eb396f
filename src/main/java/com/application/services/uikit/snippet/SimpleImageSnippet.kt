/*
 * Binds a single rounded image row in a recycler list. createViewHolder inflates the layout,
 * builds the binding by hand from the root and the image view, and hooks a debounced click on the
 * root. bind then loads the image and applies background and size settings to the root.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.uikit.databinding.RoundedImageBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.NoSwipeViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

class SimpleImageSnippet(val interaction: ItemActionListener?) :
        ItemViewBinder<SimpleImageSnippetData, NoSwipeViewHolder<SimpleImageSnippetData>>(
                SimpleImageSnippetData::class.java
        ) {

    override fun bind(data: SimpleImageSnippetData, holder: NoSwipeViewHolder<SimpleImageSnippetData>) {
        (holder.binding as? RoundedImageBinding)?.run {
            image.bindImageView(data.image)
            root.applyBackgroundConfig(data.bgConfigData)
            root.applySizeConfig(data.layoutConfigData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): NoSwipeViewHolder<SimpleImageSnippetData> {
        // The binding is built by hand, so the inflated root must be a ConstraintLayout and must
        // contain a SushiRoundedImageView with id image.
        LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_image, parent, false).run {
            findViewById<SushiRoundedImageView>(R.id.image)?.let {
                (RoundedImageBinding(this as ConstraintLayout, it))
            } ?: run {
                // A missing image view fails at creation, and the message names the expected
                // resource id.
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image))
            }
        }.let {
            return NoSwipeViewHolder<SimpleImageSnippetData>(it).apply {
                (binding as? RoundedImageBinding)?.run {
                   // itemData and adapterPosition are read on each tap, so the listener gets
                   // whatever item the holder currently shows.
                   root.setOnDebouncedClickListener { interaction?.onItemClicked(itemData, adapterPosition) }
                }
            }
        }
    }
}
