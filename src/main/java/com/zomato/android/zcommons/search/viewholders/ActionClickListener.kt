package com.zomato.android.zcommons.search.viewholders

import android.view.View
import com.zomato.android.zcommons.search.data.AutoSuggestData

/**
 * Click listener of the search list's buttons; [kind] picks the action. Kind 7: a recent search's
 * button of a RecommendedSearchViewHolder ([target]) was tapped, [item] being the recent search
 * and [rowData] the row it belongs to.
 */
class ActionClickListener(
    private val kind: Int,
    private val target: Any?,
    private val item: Any?,
    private val rowData: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            7 -> (target as? RecommendedSearchViewHolder)
                ?.onRecommendedSearchClicked(item as? AutoSuggestData.RecommendedSearchDataItem)
        }
    }
}
