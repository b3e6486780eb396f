/*
 * Shows an optional header above a vertical list of nested widgets. The constructor inflates the
 * header layout, attaches it, and connects its RecyclerView to one adapter that is kept for the
 * view's lifetime. bind then turns the header on or off and hands the config's list to that
 * adapter.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestionlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.SearchSuggestionListHeaderBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class SearchSuggestionListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    /**
     * Inflated without attaching to this view, so init must add binding.root itself.
     */
    private val binding by lazy {
        SearchSuggestionListHeaderBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    private val adapter = HPWidgetAdapter()

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        binding.recyclerView.apply {
            // With no item animator, each submitted list redraws without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchSuggestionListView.adapter
            isNestedScrollingEnabled = false
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type makes this cast throw ClassCastException.
        config as HPSearchSuggestionListWidgetConfig
        // A null, empty or whitespace-only header such as "  " hides both the text and its
        // divider.
        if (config.header.isNullOrBlank()) {
            binding.headerText.visibility = View.GONE
            binding.headerDivider.visibility = View.GONE
        } else {
            binding.headerText.text = config.header
            binding.headerText.visibility = View.VISIBLE
            binding.headerDivider.visibility = View.VISIBLE
        }
        adapter.submitList(config.suggestionList)
    }
}
