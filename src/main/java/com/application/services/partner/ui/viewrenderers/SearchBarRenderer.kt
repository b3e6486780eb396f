/*
 * Renders SearchBarData rows from a title-text layout and makes the whole row clickable. The click
 * handler is attached once per holder in createViewHolder, through a debounced
 * SearchBarClickLambda that reads the bound item at click time. bind only applies the hint text
 * and the size config.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.TitleTextBinding
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class SearchBarRenderer(val listener: ItemActionListener?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SearchBarData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The root view is then cast to ConstraintLayout, so this layout must keep a
        // ConstraintLayout at its root.
        val holder = ViewBindingViewHolder<SearchBarData>(
            TitleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        (holder.itemView as ConstraintLayout).setDebouncedClick(SearchBarClickLambda(this, holder))
    return holder
    }

    override fun bind(
        item: ListItem,
        holder: RecyclerView.ViewHolder
    ) {
        // The item cast throws for any other type, while a binding that is not TitleTextBinding is
        // skipped without error.
        item as SearchBarData
        (holder as ViewBindingViewHolder<SearchBarData>).binding.let { binding ->
            if (binding is TitleTextBinding) {
               // textConfig is optional, and a null value is passed on to bindTextView as null.
               binding.hint.bindTextView(item.textConfig?.toTextData())
               binding.root.applySizeConfig(item.layoutConfig)
            }
        }
    }

}
