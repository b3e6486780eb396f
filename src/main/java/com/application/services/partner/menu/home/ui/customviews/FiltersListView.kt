/*
 * A horizontal strip of filter chips. The view inflates its filter layout into itself, gives the
 * inner list a horizontal layout manager and a ListAdapter whose only renderer is a
 * FilterButtonVR, and forwards user actions to one FilterListener. A tap on the filter button
 * calls onClear, and a tap on a chip whose item is a FilterRVData calls onFilterChanged with that
 * item and false. The listener is set after construction through setFilterInteractionListener, and
 * data arrives through setData.
 */
package com.application.services.partner.menu.home.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.databinding.FilterItemBinding
import com.application.services.uikit.snippet.FilterButtonVR
import com.application.services.uikit.snippet.FilterListener
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class FiltersListView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Null until a listener is set; while it is null, button and chip taps are dropped.
     */
    private var filterInteractionListener: FilterListener? = null
    val binding: FilterItemBinding =
        FilterItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
            filterButton.setOnDebouncedClickListener {
                filterInteractionListener?.onClear()
            }
            filtersList.apply {
                layoutManager = LinearLayoutManager(
                    rootView.context, RecyclerView.HORIZONTAL, false
                )
                setHasFixedSize(false)
                // With no item animator, chip changes are shown without change animations.
                itemAnimator = null
                adapter = ListAdapter(
                    arrayListOf(FilterButtonVR(object : ItemActionListener {
                        override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}
                        override fun onItemClicked(item: ListItem?, position: Int) {
                            (item as? FilterRVData)?.let {
                                filterInteractionListener?.onFilterChanged(it, false)
                            }
                        }
                    }))
                )
            }
        }

    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * Passing null stops taps from being forwarded.
     */
    fun setFilterInteractionListener(listener: FilterListener?) {
        filterInteractionListener = listener
    }

    /** Shows [filters] as the strip's chips. */
    fun setData(filters: List<FilterRVData>?) {
        (binding.filtersList.adapter as? ListAdapter)?.setData(filters)
    }
}
