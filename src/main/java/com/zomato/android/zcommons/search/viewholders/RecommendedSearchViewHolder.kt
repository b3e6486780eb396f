/*
 * Holds a recommended-searches row: a title, a clear button and a flow layout that wraps the
 * search buttons onto as many lines as needed. When a button is tapped, onRecommendedSearchClicked
 * hands that item's click action to the shared commons flow, which resolves it as an action item.
 */
package com.zomato.android.zcommons.search.viewholders

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import kotlin.jvm.internal.AppGlobals

class RecommendedSearchViewHolder(
    viewGroup: ViewGroup,
    listener: RecommendedSearchListener? = null,
) : RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_recommended_search, viewGroup, false),
    ) {

    val flexboxLayout: FlowLayout = itemView.findViewById(R.id.recommended_search_flexboxlayout)
    val container: ConstraintLayout = itemView.findViewById(R.id.recommended_search_vh)
    val searchText: ZTextView = itemView.findViewById(R.id.recommended_search_tv)
    val clearButton: ZTextView = itemView.findViewById(R.id.clear)

    /** A tap on a recent search's button: its click action goes to the commons flow. */
    fun onRecommendedSearchClicked(item: AutoSuggestData.RecommendedSearchDataItem?) {
        // A null item or an item with no click action stops here, so nothing is started.
        val clickAction = item?.itemClickAction ?: return
        // The context is passed only when it is an Activity, otherwise null goes in its place; if
        // AppGlobals.commons is null the whole call is skipped.
        AppGlobals.commons?.startFlow(clickAction, itemView.context as? Activity, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    interface RecommendedSearchListener

    companion object {
        const val VIEW_TYPE = 0
    }
}
