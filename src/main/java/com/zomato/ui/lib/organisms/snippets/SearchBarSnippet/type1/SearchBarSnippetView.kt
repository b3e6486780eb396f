/*
 * Shows a disabled search bar that acts as a button. The layout is inflated once, and each tap is
 * reported to the listener along with the click action of whichever item is bound at that moment.
 * setData only stores the item and sets the hint. Because the click handler reads the stored data
 * at tap time, a recycled view reports its current item.
 */
package com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class SearchBarSnippetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    onTappedListener: OnTappedListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<SearchBarSnippetDataType1> {
    interface OnTappedListener {
        fun onSearchBarSnippetType1Tapped(clickAction: ActionItemData?)
    }

    private val searchBar: VSearchBar?
    var data: SearchBarSnippetDataType1? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.search_bar_snippet_type_1, this, true)

        searchBar = findViewById(R.id.search_bar)
        // The bar is disabled for typing but still takes clicks; with no bound data, the tap
        // passes a null action.
        searchBar?.setDisabledWithClickListener {
            onTappedListener?.onSearchBarSnippetType1Tapped(data?.clickAction)
        }
    }

    override fun setData(data: SearchBarSnippetDataType1?) {
        // The item is stored even when it is null, so a later tap sends a null action.
        this.data = data
        data?.apply {
            placeHolder?.let { searchBar?.setHint(it) }
        }
    }

    companion object {
        val defaultMode = 0
    }
}
