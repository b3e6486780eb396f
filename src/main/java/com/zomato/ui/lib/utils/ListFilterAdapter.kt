/*
 * A string adapter whose filter keeps items that contain the constraint, ignoring case, when the
 * interaction allows filtering. The items property holds the full list that every filter pass
 * reads. The adapter's own backing list holds only what the last pass published, and each publish
 * clears it and fills it again.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Array adapter with custom filtering based on interaction.
 */
class ListFilterAdapter(
    context: Context,
    private val layoutResId: Int,
    itemsList: List<String>,
    private val interaction: FilterInteraction
) : ArrayAdapter<String>(context, layoutResId, itemsList.toMutableList()) {

    /**
     * Interaction interface for filter control.
     */
    interface FilterInteraction {
        fun isFilterEnabled(): Boolean
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Kept apart from the adapter's data so that filtering always starts from the full list;
     * assigning it changes what the next filter pass sees, not what is shown now.
     */
    var items: List<String> = itemsList.toList()
    
    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val itemsCopy = items
            
            // An empty or null constraint, or filtering switched off, returns every item
            // unchanged.
            if (constraint.isNullOrEmpty() || !interaction.isFilterEnabled()) {
                results.apply {
                    values = itemsCopy
                    count = itemsCopy.size
                }
            } else {
                val filterableList = itemsCopy
                    .filter { 
                        // With items Pizza, Pasta and Burger, the constraint pa keeps only Pasta,
                        // because contains is told to ignore case.
                        it.contains(constraint, true)
                    }
                results.apply {
                    values = filterableList
                    count = filterableList.size
                }
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            clear()
            val filteredList = results.values as? MutableList<String>
            // With zero results the adapter stays empty and its observers are told the data set is
            // invalid.
            if (filteredList != null && results.count > 0) {
                addAll(filteredList)
            } else {
                notifyDataSetInvalidated()
            }
        }
        
        override fun convertResultToString(resultValue: Any): CharSequence {
            return (resultValue as? String) ?: ""
        }
    }

    override fun getFilter(): Filter = filter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        var view = convertView ?: inflater.inflate(layoutResId, null)
        
        (view as? ZTextView)?.text = item ?: ""
        
        return view ?: parent
    }
}
