/*
 * Renders ConfigurableSnippetItem rows with the text snippet type 2 layout, which has three title
 * and subtitle pairs and two right separators. createViewHolder inflates the layout, wraps its
 * binding in a ViewBindingViewHolder and attaches one debounced click listener to the root, built
 * from this delegate and the holder. bind then applies the root and container backgrounds, the
 * root size, the six texts and the separator visibility from the item. Because the click listener
 * is attached at creation, holders recycled across binds keep the same listener.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutTextSnippetType2Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TextSnippetType2Delegate(
    val listener: ItemActionListener?
) : ItemViewBinder<ConfigurableSnippetItem, RecyclerView.ViewHolder>(ConfigurableSnippetItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder =
            ViewBindingViewHolder<ConfigurableSnippetItem>(
                LayoutTextSnippetType2Binding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_text_snippet_type_2, parent, false
                    )
                )
            )
        // Set once per holder here rather than in bind, so a rebind does not add another listener.
        viewHolder.binding?.root?.setOnDebouncedClickListener(
            ToolTipCoordinatesSetter(
                this,
                viewHolder
            )
        )
        return viewHolder
    }

    override fun bind(item: ConfigurableSnippetItem, holder: RecyclerView.ViewHolder) {
        ((holder as ViewBindingViewHolder<*>).binding as? LayoutTextSnippetType2Binding)?.run {
            // The root and the inner container each get their own background config.
            root.applyBackgroundConfig(item.rootContainerBgConfigData)
            container.applyBackgroundConfig(item.bgConfigData)
            root.applySizeConfig(item.layoutConfigData)

            tvTitle1.bindTextView(item.title1)

            tvSubTitle1.bindTextView(item.subtitle1)

            tvTitle2.bindTextView(item.title2)

            tvSubTitle2.bindTextView(item.subtitle2)

            tvTitle3.bindTextView(item.title3)

            tvSubTitle3.bindTextView(item.subtitle3)

            // isVisible false sets GONE, so a hidden separator takes no space.
            rightSeparator1.isVisible = item.showSeparator1

            rightSeparator2.isVisible = item.showSeparator2
        }
    }
}
