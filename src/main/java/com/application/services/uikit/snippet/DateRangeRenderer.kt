package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.customviews.SearchBarView
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Builds SearchBarView rows in code rather than from a layout file; every created view shares the
 * one listener passed here.
 */
class DateRangeRenderer(
    private val listener: DateRangeListener
) : ItemViewBinder<SnippetItem, ViewBindingViewHolder<SnippetItem>>(SnippetItem::class.java) {

    /**
     * A holder whose view is not a SearchBarView is left unbound instead of failing the cast.
     */
    override fun bind(data: SnippetItem, holder: ViewBindingViewHolder<SnippetItem>) {
        (holder.itemView as? SearchBarView)?.setSearchBarRVData(data)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SnippetItem> {
        return ViewBindingViewHolder(
            SearchBarView(parent.context).also { searchBarView ->
                searchBarView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                searchBarView.interactionListener = listener
            }
        )
    }

    interface DateRangeListener : ItemActionListener {
        fun onSearchSubmitted(fromDate: String, toDate: String) {}
        fun onQueryChanged(query: String) {}
        fun onClearClicked() {}

        /** The search bar's text changed (the screens filter their list on it). */
        fun onSearchQueryChanged(query: String?) {}

        /** The same, for a search bar bound to a request parameter ([key]). */
        fun onSearchQueryChanged(query: String?, key: String?) {}

        /** The search bar was tapped (for the screens' analytics). */
        fun trackSearchTap() {}

        /** SearchBarView's text changed; by default the same as [onSearchQueryChanged]. */
        fun onSearchTextChanged(text: String?) = onSearchQueryChanged(text)

        /** SearchBarView's field was touched. */
        fun onSearchBarTouched() {}

        /** The list was pulled to refresh. */
        fun onListRefresh() {}

        /** A row handed back a value ([value]) for the request parameter [key]. */
        fun postResult(key: String?, value: String?) {}
    }
}
