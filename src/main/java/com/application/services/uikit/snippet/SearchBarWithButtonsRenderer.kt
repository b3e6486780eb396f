/*
 * Renders a search bar with a row of action buttons in a RecyclerView. createViewHolder inflates
 * the layout and wires the date range listener into the search bar once. bind then styles the root
 * and shows or hides the search bar depending on whether the item carries its data. It also
 * rebuilds the button row from the item's action buttons on every bind. Each button gets a
 * debounced click listener that receives this renderer, its own button data and the holder.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LayoutSearchBarSnippetType2Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * Renderer for SearchBarSnippetType2RvData items
 */
class SearchBarWithButtonsRenderer(
    val searchBarListener: DateRangeRenderer.DateRangeListener?,
    val listListener: ItemActionListener?,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SearchBarSnippetType2RvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToParent set to false because the RecyclerView adds the item view
        // itself.
        val binding = LayoutSearchBarSnippetType2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        with(binding) {
            searchBarView.setInteractionListener(this@SearchBarWithButtonsRenderer.searchBarListener)
        }
        // The holder is typed with Any here and is cast to the item type when the buttons are
        // wired in bind.
        return ViewBindingViewHolder<Any>(binding)
    }

    override fun bind(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        (item as SearchBarSnippetType2RvData).run {
            val holder = viewHolder as ViewBindingViewHolder<*>
            // Only this binding type is handled; any other holder is left unchanged.
            when (val viewBinding = holder.binding) {
                is LayoutSearchBarSnippetType2Binding -> {
                    with(viewBinding) {
                        root.apply {
                            applyBackgroundConfig(bgConfigData)
                            applySizeConfig(layoutConfigData)
                        }
                        searchBarView.apply {
                            visibility = if (item.searchBarRvData != null) View.VISIBLE else View.GONE
                            item.searchBarRvData?.let(this::setSearchBarRVData)
                        }
                        // Clear existing buttons
                        container.removeAllViews()
                        // One SushiButton is created and added per entry, so three entries yield
                        // three children, and a null list adds none.
                        item.actionButtons?.forEach { buttonData ->
                            SushiButton(root.context).apply {
                                layoutParams = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                                bindButton(buttonData)
                                // The listener captures this button's own data, so each button
                                // reports its own entry.
                                setOnDebouncedClickListener(
                                    ButtonClickListener2(
                                        this@SearchBarWithButtonsRenderer,
                                        buttonData,
                                        holder as ViewBindingViewHolder<SearchBarSnippetType2RvData>,
                                    )
                                )
                            }.also {
                                container.addView(it)
                            }
                        }
                        // Hidden for both a null and an empty list, so the row takes no space when
                        // there are no buttons.
                        container.visibility = if (item.actionButtons.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }
}
